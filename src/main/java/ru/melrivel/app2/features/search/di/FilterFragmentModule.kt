/*
 * Registers with Koin the view models behind the search filter screen and the subscription-editing
 * filter screen, plus one view model per filter item. Each constructor argument is resolved by
 * type through get(), so a dependency missing from the loaded modules fails only when that view
 * model is first requested. Only the subscription editor needs a value from its caller, and both
 * fragment scopes are declared empty.
 */
package ru.melrivel.app2.features.search.di

import ru.melrivel.app2.features.search.presentation.filter.items.specialization.SpecializationFilterViewModelImpl
import timefilter.TimeFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.agency.AgencyFilterItemViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.items.city.CityFilterViewModelImpl
import app.common.EmploymentTypeFilterPresenter
import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.items.disability.DisabilityFilterViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.items.industry.PrivaLinViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.items.query.QueryFilterViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.items.relocation.RelocationFilterViewModelImpl
import subwayfilter.SubwayOrRadiusFilterViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.search.presentation.filter.items.phone.PhoneFilterViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.items.excluidedwords.ExcludedWordFilterViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.items.pensioner.PensionerFilterViewModelImpl
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.features.search.presentation.filter.EditSubscriptionFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.FilterFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.filter.FilterFragment
import ru.melrivel.app2.features.search.ui.filter.EditSubscriptionFilterFragment
import ru.melrivel.app2.features.search.presentation.filter.items.salary.SalaryFromFilterViewModelImpl
import app.base.contract.ScheduleFilterPresenter
import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModelImpl
import app.schedule.filter.ScheduleTypeFilterList
import ru.melrivel.app2.features.search.presentation.filter.items.sort.SortFilterViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.items.student.StudentFilterViewModelImpl

/**
 * These definitions can be resolved only after this module value is passed to Koin at startup or
 * loaded later.
 */
val filterFragmentModule = module {
    // Each of the seven arguments is looked up by the type of the matching constructor parameter,
    // so reordering constructor parameters of distinct types needs no change here.
    viewModel<FilterFragmentViewModelImpl> {
        FilterFragmentViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The DataSubscription comes from the parameters the caller supplies, for example
    // parametersOf(subscription), and requesting this view model without one fails during
    // creation. The other eleven arguments come from the container by type.
    viewModel<EditSubscriptionFragmentViewModelImpl> { (bundle: DataSubscription) ->
        EditSubscriptionFragmentViewModelImpl(
            bundle,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Each item view model takes two or three container dependencies. Because viewModel is used,
    // each instance is held by the requesting owner's ViewModelStore and survives configuration
    // changes instead of being rebuilt on every request.
    viewModel { ExcludedWordFilterViewModelImpl(get(), get()) }
    viewModel { SortFilterViewModelImpl(get(), get()) }
    viewModel { SubwayOrRadiusFilterViewModelImpl(get(), get()) }
    viewModel { ExperienceFilterViewModelImpl(get(), get(), get()) }
    viewModel { CityFilterViewModelImpl(get(), get()) }
    viewModel { TimeFilterViewModel(get(), get()) }
    viewModel { SalaryFromFilterViewModelImpl(get(), get()) }
    viewModel { ScheduleFilterViewModelImpl(get(), get(), get()) }
    // These three are also registered through viewModel, so they must be ViewModel subclasses
    // despite their names.
    viewModel { ScheduleTypeFilterList(get(), get(), get()) }
    viewModel { ScheduleFilterPresenter(get(), get(), get()) }
    viewModel { EmploymentTypeFilterPresenter(get(), get(), get()) }
    viewModel { SpecializationFilterViewModelImpl(get(), get(), get()) }
    viewModel { PrivaLinViewModelImpl(get(), get(), get()) }
    viewModel { DisabilityFilterViewModelImpl(get(), get()) }
    viewModel { PensionerFilterViewModelImpl(get(), get()) }
    viewModel { StudentFilterViewModelImpl(get(), get()) }
    viewModel { RelocationFilterViewModelImpl(get(), get()) }
    viewModel { PhoneFilterViewModelImpl(get(), get()) }
    viewModel { AgencyFilterItemViewModelImpl(get(), get()) }
    viewModel { QueryFilterViewModelImpl(get(), get()) }

    // This scope is keyed to the fragment type and holds no definitions. Anything meant to live
    // only as long as that fragment's scope would be declared inside this block.
    scope<FilterFragment> { }
    // The same for the subscription's filter screen
    scope<EditSubscriptionFilterFragment> { }
}

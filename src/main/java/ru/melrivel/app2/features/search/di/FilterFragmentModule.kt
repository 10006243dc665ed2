package ru.melrivel.app2.features.search.di

import ru.melrivel.app2.features.search.presentation.filter.items.specialization.SpecializationFilterViewModelImpl as AdditionalFilterViewModel
import timefilter.TimeFilterViewModel as AddressFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.agency.AgencyFilterItemViewModelImpl as NoAgenciesFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.city.CityFilterViewModelImpl as CityFilterViewModel
import app.common.EmploymentTypeFilterPresenter
import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModelImpl as ExperienceFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.disability.DisabilityFilterViewModelImpl as HandicappedFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.industry.PrivaLinViewModelImpl as PrivaLinViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.query.QueryFilterViewModelImpl as KeywordFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.relocation.RelocationFilterViewModelImpl as ListFilterViewModel
import subwayfilter.SubwayOrRadiusFilterViewModelImpl as MetroFilterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.search.presentation.filter.items.phone.PhoneFilterViewModelImpl as ParamFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.excluidedwords.ExcludedWordFilterViewModelImpl as PhrasesExcludedViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.pensioner.PensionerFilterViewModelImpl as RetireeFilterViewModel
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.features.search.presentation.filter.EditSubscriptionFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.FilterFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.filter.FilterFragment
import ru.melrivel.app2.features.search.ui.filter.EditSubscriptionFilterFragment
import ru.melrivel.app2.features.search.presentation.filter.items.salary.SalaryFromFilterViewModelImpl as SalaryFilterViewModel
import app.base.contract.ScheduleFilterPresenter
import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModelImpl as ScheduleFilterList
import app.schedule.filter.ScheduleTypeFilterList
import ru.melrivel.app2.features.search.presentation.filter.items.sort.SortFilterViewModelImpl as SortSelectionViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.student.StudentFilterViewModelImpl as SubscribeSearchFilterPresenter

val filterFragmentModule = module {
    // Each get() is resolved by Koin from its type alone, so the order of the seven arguments must
    // match the constructor's parameter order, and each parameter type needs a matching definition
    // elsewhere or resolution fails when the view model is first requested.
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

    // The DataSubscription is not looked up in the graph: the caller must pass it as the first
    // parameter when requesting this view model, or destructuring the parameters fails.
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

    // Each viewModel definition gives a new instance per owner, so filter screens sharing a host
    // keep separate state unless they request from the same owner.
    viewModel { PhrasesExcludedViewModel(get(), get()) }
    viewModel { SortSelectionViewModel(get(), get()) }
    viewModel { MetroFilterViewModel(get(), get()) }
    viewModel { ExperienceFilterViewModel(get(), get(), get()) }
    viewModel { CityFilterViewModel(get(), get()) }
    viewModel { AddressFilterViewModel(get(), get()) }
    viewModel { SalaryFilterViewModel(get(), get()) }
    viewModel { ScheduleFilterList(get(), get(), get()) }
    viewModel { ScheduleTypeFilterList(get(), get(), get()) }
    viewModel { ScheduleFilterPresenter(get(), get(), get()) }
    viewModel { EmploymentTypeFilterPresenter(get(), get(), get()) }
    viewModel { AdditionalFilterViewModel(get(), get(), get()) }
    viewModel { PrivaLinViewModel(get(), get(), get()) }
    viewModel { HandicappedFilterViewModel(get(), get()) }
    viewModel { RetireeFilterViewModel(get(), get()) }
    viewModel { SubscribeSearchFilterPresenter(get(), get()) }
    viewModel { ListFilterViewModel(get(), get()) }
    viewModel { ParamFilterViewModel(get(), get()) }
    viewModel { NoAgenciesFilterViewModel(get(), get()) }
    viewModel { KeywordFilterViewModel(get(), get()) }

    // This scope declares no definitions, so anything requested in a FilterFragment scope resolves
    // from the root definitions above.
    scope<FilterFragment> { }
    // The same for the subscription's filter screen
    scope<EditSubscriptionFilterFragment> { }
}

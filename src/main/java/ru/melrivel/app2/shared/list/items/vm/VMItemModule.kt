/*
 * A Koin module that registers one CollectionSizeProvider singleton and declares an empty scope
 * for each of a list of filter, quick-filter and carousel item types. The singleton lives for the
 * whole Koin application. Each scope is keyed by its item type, so instances of that type can open
 * a scope of their own. None of the scope blocks adds any scoped definitions.
 */
package ru.melrivel.app2.shared.list.items.vm

import domain.CollectionSizeProvider
import data.CollectionSizeProviderImpl
import org.koin.dsl.module
import ru.melrivel.app2.features.search.ui.items.filter.AgencyQuickFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.NearQuickFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.RemoteQuickFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.SalaryFromFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.SortCarousel
import ru.melrivel.app2.features.search.ui.items.filter.TimeCarousel
import ru.melrivel.app2.features.search.ui.quickfilter.QuickFilterView
import ru.melrivel.app2.shared.database.AppDatabase
import search.filter.items.AddressFilterItem
import search.filter.items.CheckBoxFilterItem
import search.filter.items.CheckBoxFilterItemSecond
import search.filter.items.CheckBoxFilterItemThird
import search.filter.items.CityFilterItem
import search.filter.items.CityFilterItem2
import search.filter.items.EmploymentFilterItem
import search.filter.items.ExperienceFilterItem
import search.filter.items.FilterChipItem
import search.filter.items.KeywordFilterItem
import search.filter.items.FilterHeaderItem
import search.filter.items.FilterItemCp
import search.filter.items.FilterItemEp
import search.filter.items.FilterItemFp
import search.filter.items.ListFilterItem
import search.filter.items.ScheduleFilterItem
import search.filter.items.SearchFilterItemWithViewModel
import search.filter.items.SelectedValuesFilterItem
import search.filter.items.SpecializationFilterItem

/**
 * This silences the IDE hint on the explicit type arguments, which are kept so that each
 * definition is bound to the named type.
 */
@Suppress("RemoveExplicitTypeArguments")
val vmItemModule = module {
    // The singleton is bound to the CollectionSizeProvider interface and is created on the first
    // get. Because the block still calls get<AppDatabase>(), an AppDatabase definition must be
    // resolvable at that moment, or creation fails.
    single<CollectionSizeProvider> {
        // the database is resolved, but the provider is built without it
        get<AppDatabase>()
        CollectionSizeProviderImpl()
    }

    // A scope with an empty block only names the type as a scope key; lookups inside it find no
    // scoped definitions of its own.
    scope<QuickFilterView> {}
    scope<CityFilterItem> {}
    scope<NearQuickFilterItem> {}
    scope<RemoteQuickFilterItem> {}
    scope<AgencyQuickFilterItem> {}
    scope<CheckBoxFilterItem> {}
    scope<CheckBoxFilterItemSecond> {}
    scope<SelectedValuesFilterItem> {}
    scope<FilterItemEp> {}
    scope<FilterItemFp> {}
    scope<CheckBoxFilterItemThird> {}
    scope<FilterHeaderItem> {}
    scope<CityFilterItem2> {}
    scope<ListFilterItem> {}
    scope<SalaryFromFilterItem> {}
    scope<SpecializationFilterItem> {}
    scope<SearchFilterItemWithViewModel> {}
    scope<EmploymentFilterItem> {}
    scope<FilterItemCp> {}
    scope<SortCarousel> {}
    scope<ExperienceFilterItem> {}
    scope<ScheduleFilterItem> {}
    scope<AddressFilterItem> {}
    scope<FilterChipItem> {}
    scope<TimeCarousel> {}
    scope<KeywordFilterItem> {}
}

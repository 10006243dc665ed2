/*
 * Collects the search feature's Koin modules into one list so the feature's definitions can be
 * loaded together. The list is built once, during static initialization of this class. The getter
 * then returns that same list every time.
 */
package ru.melrivel.app2.features.search.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class FeatureSearchModuleKt {

    /**
     * Each module getter in this array runs while FeatureSearchModuleKt is being initialized.
     * Those modules must therefore be buildable at that point, and any failure surfaces as a
     * class-initialization error. The list keeps the array's order.
     */
    @NotNull
    public static final List<org.koin.core.module.Module> modules =
            CollectionsKt.listOf(
                    new org.koin.core.module.Module[]{NetworkKt.getApiV5NetworkModule(),
                            RepositoryKt.getSearchRepositoryModule(),
                            UseCaseKt.getSearchUseCasesModule(),
                            SearchSuggestFragmentModuleKt.getSearchSuggestFragmentModule(),
                            SpecializationSuggestFragmentModuleKt.getSpecializationSuggestFragmentModule(),
                            LocationSuggestFragmentModuleKt.getLocationSuggestFragmentModule(),
                            IndustrySuggestFragmentModuleKt.getIndustrySuggestFragmentModule(),
                            FilterFragmentModuleKt.getFilterFragmentModule(),
                            SearchResulttFragmentModuleKt.getSearchResultFragmentModule(),
                            QuickFiltersModuleKt.getQuickFiltersModule(),
                            RegionSuggestFragmentModuleKt.getRegionSuggestFragmentModule(),
                            SubwayRadiusFragmentModuleKt.getSubwayRadiusFragmentModule(),
                            ScenarioKt.getSearchScenarioModule(),
                            DataSourceKt.getDataSourceModule(),
                            ExclusionFragmentModuleKt.getExclusionFragmentModule(),
                            ChangeCityBottomSheetDialogFragmentModuleKt.getChangeRegionBottomSheetDialogFragmentModule(),
                            CareerPotentialModuleKt.getCareerPotentialModule()
                    });

    /**
     * Returns the shared static list rather than a copy, so every caller sees the same instance.
     */
    @NotNull
    public static final List<org.koin.core.module.Module> getFeatureSearchModuleList() {
        return modules;
    }
}

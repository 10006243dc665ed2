/*
 * Backs the city picker in the experience section. It hands the initial text and the region use
 * case to the shared region suggester, then narrows the suggestions to cities and settlements.
 * Picking a city closes the screen through the experience coordinator.
 */
package ru.melrivel.app2.shared.resume.presentation.experience.suggesters.city

import androidx.paging.PagingSource

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.city.ExperienceCitySuggesterFragmentViewModel
import ru.melrivel.app2.shared.resume.navigation.ExperienceCoordinator
import ru.melrivel.app2.shared.suggester.domain.models.RegionType
import ru.melrivel.app2.shared.suggester.domain.usecase.GetRegionSuggestUseCase
import ru.melrivel.app2.shared.suggester.presentation.region.BaseRegionSuggestFragmentViewModelImpl

class ExperienceCitySuggesterFragmentViewModelImpl(
    initialText:String?,
    val getSearchSuggestUseCase: GetRegionSuggestUseCase,
    val experienceCoordinator: ExperienceCoordinator
): BaseRegionSuggestFragmentViewModelImpl(
    initialText,
    getSearchSuggestUseCase
), ExperienceCitySuggesterFragmentViewModel {

    /**
     * Each query builds a new paging source from the same use case given to the base class, asking
     * only for the CITY_AND_SETTLEMENTS type.
     */
    override fun getSuggestPagingSource(query: String): PagingSource<Int, DataRegion> =
        getSearchSuggestUseCase(
            query,
            types = listOf(RegionType.CITY_AND_SETTLEMENTS)
        )

    /**
     * Any chosen city leads to the same step, navigating up through the coordinator.
     */
    override fun onFilterSelected(filter: FilterCity) {
        experienceCoordinator.navigateUp()
    }
}

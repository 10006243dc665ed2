/*
 * Provides city suggestions for the resume city picker, limited to the CITY_AND_SETTLEMENTS region
 * type, and returns to the previous screen through the resume-creation coordinator once a city is
 * chosen.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.city

import androidx.paging.PagingSource

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.suggester.domain.models.RegionType
import ru.melrivel.app2.shared.suggester.domain.usecase.GetRegionSuggestUseCase
import ru.melrivel.app2.shared.suggester.presentation.region.BaseRegionSuggestFragmentViewModelImpl

/**
 * ViewModel для экрана выбора города для резюме
 */
class ResumeCitySuggesterFragmentViewModelImpl(
    initialQuery: String?,
    private val getSearchSuggestUseCase: GetRegionSuggestUseCase,
    private val createResumeCoordinator: CreateResumeCoordinator,
) : BaseRegionSuggestFragmentViewModelImpl(initialQuery, getSearchSuggestUseCase),
    ResumeCitySuggesterFragmentViewModel {

    /**
     * Overrides the base class hook. Each query gets its own PagingSource from the use case, with
     * the types list holding only CITY_AND_SETTLEMENTS, so other region types never appear.
     */
    override fun getSuggestPagingSource(query: String): PagingSource<Int, DataRegion> {
        return getSearchSuggestUseCase(query = query, types = listOf(RegionType.CITY_AND_SETTLEMENTS))
    }

    /**
     * This body does not read the filter argument. Picking a city only calls navigateUp on the
     * shared resume-creation coordinator.
     */
    override fun onFilterSelected(filter: FilterCity) {
        createResumeCoordinator.navigateUp()
    }
}

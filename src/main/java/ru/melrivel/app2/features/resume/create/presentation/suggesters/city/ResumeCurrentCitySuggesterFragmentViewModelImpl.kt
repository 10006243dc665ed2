/*
 * Provides suggestions for the resume's current-city picker, limited to the CITY_AND_SETTLEMENTS
 * region type, and returns to the previous screen through the resume-creation coordinator once a
 * city is picked.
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
 * ViewModel для выбора текущего города для резюме
 */
class ResumeCurrentCitySuggesterFragmentViewModelImpl(
    initialQuery: String?,
    private val getSearchSuggestUseCase: GetRegionSuggestUseCase,
    private val createResumeCoordinator: CreateResumeCoordinator,
) : BaseRegionSuggestFragmentViewModelImpl(initialQuery, getSearchSuggestUseCase),
    ResumeCurrentCitySuggesterFragmentViewModel {

    /**
     * Overrides the base class hook. Each typed query yields a new PagingSource from the use case,
     * with types holding only CITY_AND_SETTLEMENTS, so other region kinds are left out.
     */
    override fun getSuggestPagingSource(query: String): PagingSource<Int, DataRegion> {
        return getSearchSuggestUseCase(query = query, types = listOf(RegionType.CITY_AND_SETTLEMENTS))
    }

    /**
     * This body does not read the filter argument. Choosing a city only calls navigateUp on the
     * resume-creation coordinator, closing the picker.
     */
    override fun onFilterSelected(filter: FilterCity) {
        createResumeCoordinator.navigateUp()
    }
}

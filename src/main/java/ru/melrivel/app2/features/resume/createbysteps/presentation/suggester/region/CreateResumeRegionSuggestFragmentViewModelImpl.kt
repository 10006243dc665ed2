package ru.melrivel.app2.features.resume.createbysteps.presentation.suggester.region

import app.search5.RegionSuggestLoader
import app.suggester.base.BaseSubwayPagingViewModel

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource

import router.CreateResumeFlowRouterInput

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.domain.models.RegionType

/**
 * View model for the region suggester in the step-by-step resume flow; it pages cities and
 * settlements (v4 regions/suggest.json).
 */
class CreateResumeRegionSuggestFragmentViewModelImpl(
    initialQuery: String?,
    private val regionRepository: RegionSuggestLoader,
    private val router: CreateResumeFlowRouterInput,
) : BaseSubwayPagingViewModel<DataRegion>() {

    override val initialQuery = initialQuery.orEmpty()

    val regionLiveData = MutableLiveData<DataRegion>()

    override fun createPagingSource(query: String): PagingSource<Int, DataRegion> {
        // Only cities and settlements are suggested; no region is excluded.
        return regionRepository.load(query, listOf(RegionType.CITY_AND_SETTLEMENTS), null, searchOverRussia = false)
    }

    fun onRegionSelected(data: DataRegion) {
        // The value is set before navigating back, so an observer of regionLiveData gets the
        // selection as the screen closes.
        regionLiveData.value = data
        router.goBack()
    }
}

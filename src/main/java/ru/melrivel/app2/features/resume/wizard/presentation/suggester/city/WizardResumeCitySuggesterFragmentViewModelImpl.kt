/*
 * Lets the user pick a city in the resume wizard, on top of the shared region suggester. The base
 * class receives the starting query and the suggest use case. This class limits each paging query
 * to cities and settlements. A chosen city is stored as wizard data before navigating back.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.suggester.city

import androidx.paging.PagingSource
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SetWizardCityDataUseCase
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.shared.suggester.domain.models.RegionType
import ru.melrivel.app2.shared.suggester.domain.usecase.GetRegionSuggestUseCase
import ru.melrivel.app2.shared.suggester.presentation.region.BaseRegionSuggestFragmentViewModelImpl

class WizardResumeCitySuggesterFragmentViewModelImpl(
    initialSuggestText: String?,
    private val getSearchSuggestUseCase: GetRegionSuggestUseCase,
    private val setWizardCityDataUseCase: SetWizardCityDataUseCase,
    private val wizardResumeCoordinator: WizardResumeCoordinator
) : BaseRegionSuggestFragmentViewModelImpl(
    initialSuggestText,
    getSearchSuggestUseCase
), WizardResumeCitySuggesterFragmentViewModel {

    /**
     * A new PagingSource is built for each query. The type list holds only CITY_AND_SETTLEMENTS,
     * so no other region types are offered.
     */
    override fun getSuggestPagingSource(query: String): PagingSource<Int, DataRegion> =
        getSearchSuggestUseCase(
            query = query,
            types = listOf(RegionType.CITY_AND_SETTLEMENTS)
        )

    /**
     * The selection is written before navigateUp, so it is already saved when the screen is left.
     */
    override fun onFilterSelected(filter: FilterCity) {
        setWizardCityDataUseCase.invoke(filter)
        wizardResumeCoordinator.navigateUp()
    }
}

package searchcontent

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl

/**
 * A region other than the one the applied filter searches in becomes the new region (saved,
 * applied and shown).
 */
class RegionFilterSuccessConsumer(
    private val viewModel: SearchFragmentViewModelImpl
) : (FilterCity) -> Unit {

    override fun invoke(filterCity: FilterCity) {
        if (filterCity.regionId != viewModel.getAppliedFilterUseCase().location.regionId) {
            viewModel.regionChangeSubject.onNext(filterCity)
        }
    }
}

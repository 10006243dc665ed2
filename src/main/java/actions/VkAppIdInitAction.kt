package actions

import io.reactivex.functions.Action
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl

/**
 * Applies the newly chosen region to the search filter (run beside saving it to the storage).
 */
class VkAppIdInitAction(
    private val viewModel: SearchFragmentViewModelImpl,
    private val filterCity: FilterCity
) : Action {

    override fun run() {
        viewModel.updateCityFilterUseCase(filterCity, true)
    }
}

package searchcontent

import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl

/**
 * No region (none stored and none found by location): the filter keeps its region.
 */
class RegionFilterErrorConsumer(
    private val viewModel: SearchFragmentViewModelImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}

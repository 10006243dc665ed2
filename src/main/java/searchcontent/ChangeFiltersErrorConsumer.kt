package searchcontent

import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl

/**
 * Saving or applying the new region failed: the content stays as it is.
 */
class ChangeFiltersErrorConsumer(
    private val viewModel: SearchFragmentViewModelImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}

package searchcontent

import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl

/**
 * The new region is saved and applied: the light vacancies are loaded again for it.
 */
class ChangeFiltersCompleteConsumer(
    private val viewModel: SearchFragmentViewModelImpl
) : () -> Unit {

    override fun invoke() {
        viewModel.applyFiltersSubject.onNext(true)
    }
}

package searchcontent

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent
import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl

/**
 * The content stream failed: loading ends and what was loaded so far is shown.
 */
class InitScheduleFilterScenarioFactory(
    private val viewModel: SearchFragmentViewModelImpl,
    private val content: SearchContent<SearchFilter>
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.searchContentLoading.value = false
        viewModel.searchContent.value = content
    }
}

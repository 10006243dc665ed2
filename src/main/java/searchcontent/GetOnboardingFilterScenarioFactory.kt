package searchcontent

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent
import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl

/**
 * Each loaded part of the content: loading ends and the content is shown.
 */
class GetOnboardingFilterScenarioFactory(
    private val viewModel: SearchFragmentViewModelImpl
) : (SearchContent<SearchFilter>) -> Unit {

    override fun invoke(content: SearchContent<SearchFilter>) {
        viewModel.searchContentLoading.value = false
        viewModel.searchContent.value = content
    }
}

/*
 * Drives a company search that starts from the given text, or from an empty query when the text is
 * null. Picking either a suggestion or a result just navigates back, and the chosen value is not
 * passed on.
 */
package app.suggest

import Xd.j_2
import app.soltara.ResumeWizardView
import app.ui.suggest.CompanySearchBase
import comments.CommentUseCase
import ru.melrivel.app2.components.models.suggester.CompanySuggester

class BriveTorController(
    text: String?,
    commentUseCase: CommentUseCase,
    private val navigator: ResumeWizardView
) : CompanySearchBase<CompanySuggester>(commentUseCase) {

    private val text: String = text ?: ""

    override fun getInitialQuery(): String {
        return this.text
    }

    override fun isExcluded(
        result: CompanySuggester,
        query: String
    ): Boolean {
        return j_2.n(result.name, query, true)
    }

    override fun onSuggestionSelected(suggestion: String) {
        this.navigator.navigateBack()
    }

    override fun onResultSelected(data: CompanySuggester) {
        this.navigator.navigateBack()
    }
}

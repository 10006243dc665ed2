/*
 * Company suggestion entry for a search field that starts the query from the given company's name.
 * When a suggestion is picked, it stores that company's id and name in companyStore.education and
 * then closes through the listener.
 */
package app.company5

import app.feedback.di.EducationHolder
import app.ui.suggest.CompanySearchVariant
import app.feedback4.FeedbackActions
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import vw.CommentUseCase

class CompanySuggesterItem(
    name: CompanyIdName?,
    useCase: CommentUseCase,
    private val companyStore: EducationHolder,
    private val listener: FeedbackActions,
) : CompanySearchVariant<CompanySuggester>(useCase), CompanySuggesterContract {

    /**
     * Null when no company is passed, so there is then no initial query.
     */
    private val companyName: String? = name?.name

    override fun getInitialQuery(): String? = companyName

    override fun onItemSelected(data: CompanySuggester) {
        val company: CompanySuggester = data
        val name = CompanyIdName(company.id, company.name)
        companyStore.education.setCompany(name)
        listener.close()
    }
}

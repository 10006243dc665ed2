/*
 * The inherited view model, built with the GetBriveTor use case, does the company search for the
 * feedback flow. This class only seeds the query and handles a picked suggestion.
 */
package ru.melrivel.app2.features.company.feedback.presentation.suggester.company

import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetCompanyUseCase
import ru.melrivel.app2.shared.suggester.presentation.company.BriveTorFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.company.GetBriveTorUseCase

/**
 *  Логика поиска компании
 */
class FeedbackCompanySuggesterViewModelImpl(
    name: CompanyIdName?,
    getBriveTor: GetBriveTorUseCase,
    private val setCompany: SetCompanyUseCase,
    private val coordinator: ZalneViaCoordinator
) : BriveTorFragmentViewModelImpl(getBriveTor),
    FeedbackCompanySuggesterViewModel {
    /**
     * The field starts with the name of the company already chosen, or null when none was chosen.
     */
    override val initialSuggestText: String? = name?.name

    override fun onSuggestItemClick(data: CompanySuggester) {
        // Only the id and name of the picked suggestion are kept, wrapped in a CompanyIdName, and
        // the screen closes right after.
        setCompany.invoke(CompanyIdName(data.id, data.name))
        coordinator.navigateUp()
    }
}

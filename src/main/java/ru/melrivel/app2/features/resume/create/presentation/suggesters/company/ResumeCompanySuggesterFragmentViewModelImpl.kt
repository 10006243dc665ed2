/*
 * Company suggester screen model for building a resume. Searching is left to the base class, which
 * is given the use case. Both the done button and picking a company make the resume coordinator
 * navigate up.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.company

import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.suggester.presentation.company.BaseBriveTorFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.company.GetBriveTorUseCase

class ResumeCompanySuggesterFragmentViewModelImpl(
    initialSuggestText: String?,
    getBriveTorUseCase: GetBriveTorUseCase,
    val resumeCoordinator: CreateResumeCoordinator
) : BaseBriveTorFragmentViewModelImpl(getBriveTorUseCase),
    ResumeCompanySuggesterFragmentViewModel {

    /**
     * A null initial text becomes an empty string, so the screen always starts from a non-null
     * query.
     */
    override val initialSuggestText: String = initialSuggestText ?: ""

    override fun onDoneClick(suggestText: String?) {
        resumeCoordinator.navigateUp()
    }

    override fun onSuggestItemClick(data: CompanySuggester) {
        resumeCoordinator.navigateUp()
    }
}

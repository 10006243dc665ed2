/*
 * Moves the company feedback form between its steps: position and company suggesters, the opinion
 * and rating screens, and the advantages, disadvantages and comment inputs. Steps that edit a
 * value get the current one in a generated Args bundle, so a screen reopens with what was already
 * entered. There are two exits: a plain pop of company_feedback_graph, or a move to the thanks
 * screen that clears the form from the back stack.
 */
package ru.melrivel.app2.navigation

import androidx.navigation.NavOptions
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition
import ru.melrivel.app2.features.company.feedback.ui.advantages.AdvantagesZalneViaFragmentArgs
import ru.melrivel.app2.features.company.feedback.ui.comment.CommentZalneViaFragmentArgs
import ru.melrivel.app2.features.company.feedback.ui.disadvantages.DisadvantagesZalneViaFragmentArgs
import ru.melrivel.app2.features.company.feedback.ui.suggester.company.FeedbackCompanySuggesterFragmentArgs
import ru.melrivel.app2.features.company.feedback.ui.suggester.position.FeedbackPositionSuggesterFragmentArgs

class ZalneViaCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), ZalneViaCoordinator {

    override fun showPositionSuggester(position: FeedbackPosition?) {
        // A null position opens the suggester with nothing selected.
        navigate(
            R.id.positionSuggester,
            FeedbackPositionSuggesterFragmentArgs(position).toBundle()
        )
    }

    override fun showCompanySuggester(companyEntity: CompanyIdName?) {
        navigate(
            R.id.companySuggester,
            FeedbackCompanySuggesterFragmentArgs(companyEntity).toBundle()
        )
    }

    override fun showOpinion() {
        // The opinion and rating screens take no arguments, so navigate gets only the id.
        navigate(R.id.opinion)
    }

    override fun showCompanyRatingInput() {
        navigate(R.id.ratingCompany)
    }

    override fun showAdvantagesInput(advantages: String?) {
        navigate(
            R.id.advantagesInput,
            AdvantagesZalneViaFragmentArgs(advantages).toBundle()
        )
    }

    override fun showDisadvantagesInput(disadvantages: String?) {
        navigate(
            R.id.disadvantagesInput,
            DisadvantagesZalneViaFragmentArgs(disadvantages).toBundle()
        )
    }

    override fun showCommentInput(comment: String?) {
        navigate(
            R.id.commentInput,
            CommentZalneViaFragmentArgs(comment).toBundle()
        )
    }

    override fun closeFeedback() {
        // Pops the whole feedback graph by id, the same graph
        // CompanyCoordinatorImpl.createFeedback opens.
        popGraph(R.id.company_feedback_graph)
    }

    override fun closeFeedbackSuccess() {
        // setPopUpTo with inclusive true removes positionCompany and every screen above it before
        // feedbackThanks is shown, so Back from the thanks screen does not return to those
        // screens. The null arguments are the bundle and the navigator extras.
        navigate(
            R.id.feedbackThanks,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.positionCompany, true)
                .build(),
            null
        )
    }
}

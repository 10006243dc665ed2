package ru.melrivel.app2.features.company.feedback.domain.scenario

import kotlinx.coroutines.flow.first
import ru.melrivel.app2.features.company.feedback.domain.entity.DataFeedback
import ru.melrivel.app2.features.company.feedback.domain.entity.DataFeedbackRating
import ru.melrivel.app2.features.company.feedback.domain.usecase.CreateZalneViaUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetAdvantagesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCommentUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyRatingUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetDisadvantagesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetInteractionUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetPositionUseCase

/**
 * Sends the company feedback gathered by the wizard's screens: the company and position chosen,
 * the category ratings, the kind of interaction, the pros, cons and comment.
 */
class FeedbackScenario(
    private val getCompany: GetCompanyUseCase,
    private val getPosition: GetPositionUseCase,
    private val getCompanyRating: GetCompanyRatingUseCase,
    private val getInteraction: GetInteractionUseCase,
    private val getAdvantages: GetAdvantagesUseCase,
    private val getDisadvantages: GetDisadvantagesUseCase,
    private val getComment: GetCommentUseCase,
    private val createFeedback: CreateZalneViaUseCase,
) {

    /**
     * Company and position are required: without them the feedback cannot be sent and this fails
     * with IllegalStateException. A failure of the request reaches the caller unchanged.
     */
    suspend fun execute() {
        val company = checkNotNull(getCompany().first()) { "company feedback without a company" }
        val position = checkNotNull(getPosition().first()) { "company feedback without a position" }
        val ratings = getCompanyRating().first().map { (category, rating) ->
            DataFeedbackRating(category, rating)
        }
        createFeedback(
            DataFeedback(
                company = company.id,
                position = position.id,
                ratings = ratings,
                interaction = getInteraction().first(),
                advantages = getAdvantages().first(),
                disadvantages = getDisadvantages().first(),
                comment = getComment().first(),
            )
        )
    }
}

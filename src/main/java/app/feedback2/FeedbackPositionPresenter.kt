/*
 * Presenter for the screen where a position is chosen for a company review. It pages through
 * profession suggestions. When one is submitted, it becomes a FeedbackPosition, which is stored in
 * the shared address holder before the screen is closed through the router.
 */
package app.feedback2

import presenter.PresenterContext
import app.feedback.di.AddressHolder
import app.feedback4.FeedbackActions
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest as ProfessionSuggest
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition
import searchpaging.SearchPagingViewModel

/**
 * Презентер для экрана выбора должности для отправки отзыва
 */
class FeedbackPositionPresenter(
    position: FeedbackPosition?,
    context: PresenterContext,
    private val interactor: AddressHolder,
    private val router: FeedbackActions
) :
        SearchPagingViewModel<ProfessionSuggest, Int>(context), Screen {

    /**
     * Null when no position was passed in.
     */
    override val positionId = position?.positionName

    override fun submitFeedback(data: Any) {
        // Throws ClassCastException if anything other than a profession suggestion is passed.
        val pos = data as ProfessionSuggest
        // A suggestion with a null name gets an empty position name.
        val feedbackPosition = FeedbackPosition(
            positionId = pos.professionId,
            positionName = pos.name ?: ""
        )
        interactor.address.update(feedbackPosition)
        router.close()
    }
}

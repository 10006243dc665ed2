/*
 * Records a successful feedback send. It marks the send as successful first and then calls the
 * was-rated use case, in that order.
 */
package ru.melrivel.app2.shared.ratingui.domain.scenarios

import ru.melrivel.app2.shared.ratingui.domain.usecase.SetSendFeedbackSuccessUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.SetWasRatedUseCase

class FeedbackSendedScenario(
    private val sendFeedbackSuccessUseCase: SetSendFeedbackSuccessUseCase,
    private val wasRatedUseCase: SetWasRatedUseCase
) {

    operator fun invoke() {
        sendFeedbackSuccessUseCase.invoke(true)
        wasRatedUseCase()
    }

}

/*
 * Turns each show-rating event into a launch of the rating flow.
 */
package ru.melrivel.app2.shared.ratingui.domain.scenarios

import io.reactivex.Completable
import ru.melrivel.app2.shared.ratingui.domain.usecase.GetShowRatingEventUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.LaunchRatingFlowUseCase

class ShowRatingScenario(
    private val showRatingEventUseCase: GetShowRatingEventUseCase,
    private val launchRatingFlowUseCase: LaunchRatingFlowUseCase
) {

    operator fun invoke(): Completable {
        // With flatMapCompletable, flows may overlap. The result completes when the event stream
        // and every launch complete, and any error ends it.
        return showRatingEventUseCase().flatMapCompletable {
            launchRatingFlowUseCase()
        }
    }


}

/*
 * Asks the use case's ReviewManager for a ReviewInfo and emits it as the Maybe's success value. A
 * failed request becomes a ReviewFlowException without the original failure.
 */
package ru.melrivel.app2.shared.google.ratingui.usecase

import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import com.google.android.play.core.review.ReviewInfo

internal class RequestReviewOnSubscribe(
    private  val useCase: GoogleLaunchRatingFlowUseCase,
) : MaybeOnSubscribe<ReviewInfo> {

    override fun subscribe(emitter: MaybeEmitter<ReviewInfo>) {
        val task = useCase.reviewManager.requestReviewFlow()
        task.addOnSuccessListener(emitter::onSuccess)
        task.addOnFailureListener { emitter.onError(ReviewFlowException()) }
    }
}

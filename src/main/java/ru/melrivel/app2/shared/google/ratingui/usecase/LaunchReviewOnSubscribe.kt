/*
 * Launches the review flow on the use case's activity with an already obtained ReviewInfo. The
 * Completable completes when the Play task succeeds and otherwise emits LaunchReviewException,
 * dropping the task's own failure.
 */
package ru.melrivel.app2.shared.google.ratingui.usecase

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import com.google.android.play.core.review.ReviewInfo

internal class LaunchReviewOnSubscribe(
    private val useCase: GoogleLaunchRatingFlowUseCase,
    private val reviewInfo: ReviewInfo,
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val task = useCase.reviewManager.launchReviewFlow(useCase.activity, reviewInfo)
        task.addOnSuccessListener { emitter.onComplete() }
        task.addOnFailureListener { emitter.onError(LaunchReviewException()) }
    }
}

/*
 * Starts the Play in-app review flow as an RxJava chain. Subscribing first asks the shared
 * ReviewManager for a ReviewInfo. It then launches the review flow on the activity with that
 * ReviewInfo. Nothing runs until subscription.
 */
package ru.melrivel.app2.shared.google.ratingui.usecase

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.maybe.MaybeCreate
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable
import ru.melrivel.app2.shared.ratingui.domain.usecase.LaunchRatingFlowUseCase

class GoogleLaunchRatingFlowUseCase(
    internal val activity: Activity,
) : LaunchRatingFlowUseCase {

    // Uses the application context when available, otherwise the activity itself
    internal val reviewManager: ReviewManager =
        ReviewManagerFactory.create(activity.applicationContext ?: activity)

    /**
     * The returned MaybeFlatMapCompletable is a Completable. Each subscription starts a fresh
     * request, and the launch step runs only after a ReviewInfo arrives.
     */
    override fun invoke(): MaybeFlatMapCompletable<ReviewInfo> {
        val requestReview = RequestReviewOnSubscribe(this)
        val create = MaybeCreate(requestReview)
        return MaybeFlatMapCompletable(create) { reviewInfo ->
            CompletableCreate(LaunchReviewOnSubscribe(this, reviewInfo))
        }
    }
}

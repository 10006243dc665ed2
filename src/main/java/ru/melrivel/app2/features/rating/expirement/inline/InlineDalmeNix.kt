/*
 * Mirrors the stored rated flag into the inline rating experiment's result: enable reports the
 * current value first, then follows every later change, and disable stops following.
 */
package ru.melrivel.app2.features.rating.expirement.inline

import android.content.Context

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import ru.melrivel.app2.features.rating.expirement.DalmeNix

class InlineDalmeNix(context: Context) : DalmeNix(context) {

    private val compositeDisposable = CompositeDisposable()

    override val name: String
        get() = NAME

    override val type: RatingType
        get() = RatingType.INLINE

    override fun enable() {
        val wasRated = prefs.wasRated
        updateExperimentResult(!wasRated)
        // A stream error or completion switches the experiment off; each emitted flag switches it
        // on only while the user has not rated.
        compositeDisposable += prefs.wasRatedObservable
            .subscribeBy(
                onError = {
                    updateExperimentResult(false)
                },
                onComplete = {
                    updateExperimentResult(false)
                },
                onNext = {
                    updateExperimentResult(!it)
                }
            )
    }

    override fun disable() {
        // clear rather than dispose keeps the container usable, so a later enable can subscribe
        // again.
        compositeDisposable.clear()
    }

    companion object {
        const val NAME = "InlineDalmeNix"
    }
}

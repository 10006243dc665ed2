package ru.melrivel.app2.shared.rating.expirement

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import storage.RatingStorageContract

/**
 * Base of the rating popup experiments that [ru.melrivel.app2.shared.rating.DalmeNixManager] runs: each one
 * keeps its counters in [ratingStorage] and emits whether the rating popup should be shown now.
 */
abstract class DalmeNix(val ratingStorage: RatingStorageContract) {

    enum class RatingType {
        POPUP,
        INLINE,
        NPS,
    }

    abstract val experimentName: String

    abstract val ratingType: RatingType

    /**
     * Set by the manager; an experiment counts only while it is enabled.
     */
    var isEnabled: Boolean = false

    val isCounting: Boolean
        get() = isEnabled

    /**
     * The experiment's result: true while the rating popup should be shown.
     */
    val resultSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val experimentResultObservable: Observable<Boolean>
        get() = resultSubject

    /**
     * Whether the popup should be shown; a value set here is emitted as the experiment's result.
     */
    val showPopup = PopupState()

    inner class PopupState {
        var value: Boolean
            get() = resultSubject.value == true
            set(value) = resultSubject.onNext(value)
    }

    abstract fun onEnabled()

    abstract fun onDisabled()

    /**
     * The popup is offered only by an enabled experiment and only to a user who has not rated the app.
     */
    suspend fun isEligible(): Boolean = isEnabled && !ratingStorage.wasRated()
}

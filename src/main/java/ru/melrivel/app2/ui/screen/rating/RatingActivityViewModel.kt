package ru.melrivel.app2.ui.screen.rating

import androidx.lifecycle.LiveData

import kotlin.Unit

import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Receives the outcome of sending a rating: success, error or cancel.
 */
interface RatingActivityViewModel : BaseViewModel {

    fun onSendRatingSuccess()

    fun onSendRatingError()

    fun onSendRatingCancel()

    /**
     * Emits Unit when the rating flow is complete.
     */
    val complete: LiveData<Unit>

    val ratingType: LiveData<RatingType>

}

/*
 * Contract the inline rating view relies on. The view calls onShowRating when it becomes visible,
 * and LiveData members carry display state back to the UI.
 */
package ru.melrivel.app2.shared.ratingui.ui.inline

import androidx.lifecycle.LiveData

interface RatingInlineViewModel {

    val source: String
    val showRating: LiveData<Boolean>
    val showRatingFeedback: LiveData<Int>
    val showRatingMarket: LiveData<Unit>
    val showRatingMarketPopup: LiveData<Int>

    fun onShowRating()
    fun onRatingClick(rating: Int)
}

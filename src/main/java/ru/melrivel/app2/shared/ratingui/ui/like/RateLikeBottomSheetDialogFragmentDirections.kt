/*
 * Builds the navigation action to the feedback destination, carrying a source string and an
 * integer rating; the companion's toFeedback is the entry point.
 */
package ru.melrivel.app2.shared.ratingui.ui.like

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.shared.ratingui.R

class RateLikeBottomSheetDialogFragmentDirections private constructor() {
    data class ToFeedbackAction(
        val source: String,
        val rating: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.toFeedback

        /**
         * Each read builds a new Bundle, so changing a returned bundle never alters the action.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("source", this@ToFeedbackAction.source)
            putInt("rating", this@ToFeedbackAction.rating)
        }

        override fun toString(): String = "ToFeedback(source=$source, rating=$rating)"
    }

    companion object {
        fun toFeedback(source: String, rating: Int): NavDirections =
            ToFeedbackAction(source, rating)
    }
}

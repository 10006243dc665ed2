package transition

import android.content.Context
import androidx.transition.Transition
import androidx.transition.TransitionInflater

/**
 * Builds the shared-element transition of the photo viewer: the platform "move" set (bounds,
 * transform, clip and image matrix change together).
 */
class TransitionBuilder(private val context: Context) {
    fun build(): Transition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
}

package v2

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * What a bottom sheet's content does once its view is created: the sheet that holds the view opens
 * fully ([BottomSheetBehavior.STATE_EXPANDED]), so a tall list shows at once.
 */
object ViewHooks {

    class Hook(private val behavior: BottomSheetBehavior<*>) {
        fun perform() {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** The hook of the bottom sheet that holds [view], or null when the view is in none. */
    fun hookFor(view: View): Hook? {
        var parent = view.parent
        while (parent is View) {
            val behavior = (parent.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            if (behavior is BottomSheetBehavior<*>) return Hook(behavior)
            parent = parent.parent
        }
        return null
    }
}

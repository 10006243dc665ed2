/*
 * On each global layout, compares the root view height with the window content height and reports
 * the keyboard as shown or hidden through listener when that gap changes. The baseline is kept in
 * the detector's shared fields.
 */
package app.search

import android.view.View
import android.view.ViewTreeObserver
import ru.melrivel.app2.components.ui.TextInputEditTextRightCleanDrawable

class KeyboardLayoutListener(
    val parent: KeyboardVisibilityDetector,
    val view: TextInputEditTextRightCleanDrawable,
    val listener: (isShowing: Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val content = parent.activity.window.findViewById<View>(android.R.id.content)
        if (parent.rootHeight != view.rootView.height) {
            // Root size changed (e.g. rotation): only reset the baseline
            parent.rootHeight = view.rootView.height
            parent.keyboardHeight = parent.rootHeight - content.height
        } else {
            val keyboardHeight = parent.rootHeight - content.height
            if (parent.keyboardHeight != keyboardHeight) {
                // A growing gap means shown: with root 2000 and content going from 2000 to 1200,
                // the gap goes from 0 to 800 and true is passed.
                listener.invoke(parent.keyboardHeight < keyboardHeight)
                parent.keyboardHeight = keyboardHeight
            }
        }
    }
}

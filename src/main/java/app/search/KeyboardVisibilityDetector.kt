/*
 * Keeps the root height and keyboard gap that its KeyboardLayoutListener reads and updates between
 * layouts.
 */
package app.search

import androidx.fragment.app.FragmentActivity
import ru.melrivel.app2.components.ui.TextInputEditTextRightCleanDrawable

class KeyboardVisibilityDetector(
    val activity: FragmentActivity,
    view: TextInputEditTextRightCleanDrawable,
    listener: (isShowing: Boolean) -> Unit
) {

    val layoutListener = KeyboardLayoutListener(this, view, listener)
    /**
     * While this is 0, the first layout only sets a baseline.
     */
    var rootHeight = 0
    var keyboardHeight = 0
}

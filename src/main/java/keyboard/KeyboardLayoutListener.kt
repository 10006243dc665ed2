package keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import ru.melrivel.app2.components.utils.KeyboardUtils

/**
 * On each layout pass measures how much of [view]'s window the soft keyboard covers, stores it in
 * [utils] and reports to [onShowKeyboard] when that height changes: true while the keyboard covers
 * more than 15% of the screen.
 */
class KeyboardLayoutListener(
    private val utils: KeyboardUtils,
    private val view: View,
    private val onShowKeyboard: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val visibleFrame = Rect()
        view.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = view.rootView.height
        utils.keyboardHeight = screenHeight - visibleFrame.bottom
        if (utils.keyboardHeight != utils.previousHeight) {
            onShowKeyboard(utils.keyboardHeight > screenHeight * 0.15)
        }
        utils.previousHeight = utils.keyboardHeight
    }
}

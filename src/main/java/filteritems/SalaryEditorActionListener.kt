package filteritems

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The keyboard's Done action ends the salary edit by taking the focus from the field (its focus
 * listener then applies the value and hides the keyboard).
 */
class SalaryEditorActionListener : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }
        view?.clearFocus()
        return true
    }
}

/*
 * Handles the keyboard Done action for a SuggestFragmentHost search field: hides the keyboard,
 * clears focus and, when the host opts in, submits the current text.
 */
package search3

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import keyboard.hideKeyboard

class SearchEditorActionListener(
    private val fragment: SuggestFragmentHost<*, *, *>,
    private val editText: EditText
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // Only Done is consumed; any other action returns false, so the TextView falls back to its
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.view.hideKeyboard()
            editText.clearFocus()
            handled = true
            // onQueryChanged runs before onSubmit, and both read the host's editText, which the
            // host wires up as the same view as this listener's editText.
            if (fragment.isEnterKeySubmit) {
                fragment.onQueryChanged(fragment.editText.text.toString())
                fragment.viewModel.onSubmit(fragment.editText.text.toString())
            }
        }
        return handled
    }
}

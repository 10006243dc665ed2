package views

import android.widget.TextView
import androidx.core.view.isVisible

/** Shows [value] in the view, or hides the view when there is no text. */
fun TextView.setTextOrGone(value: CharSequence?) {
    text = value
    isVisible = !value.isNullOrEmpty()
}

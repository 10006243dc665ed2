package extensions

import android.widget.TextView

/** Puts [value] into the view's text (null clears it). */
fun TextView.applyText(value: CharSequence?) {
    text = value
}

package textwatcher

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] that hands each finished change of the text to [afterTextChanged]; the other
 * callbacks do nothing.
 */
class TextWatcherAdapter(private val afterTextChanged: (Editable?) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged.invoke(s)
    }
}

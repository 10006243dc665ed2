package textwatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a salary field's text as digits grouped by three with spaces ("50000" is shown as
 * "50 000"). While active, each change is reported to valueListener with the digits and the
 * shown text.
 */
class SalaryTextWatcher(
    private val editText: EditText,
    private val valueListener: ValueListener
) : TextWatcher {

    interface ValueListener {
        fun onValueChanged(extractedValue: String, formattedValue: String)
    }

    var active: Boolean = false

    /** True while the watcher writes the field itself, so that write is not handled again. */
    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (!selfChange) {
            applyText(s?.toString().orEmpty(), editText, null)
        }
    }

    /**
     * Writes text into the field in its grouped form, with the cursor at selection (the end when
     * null), and reports the value when active.
     */
    fun applyText(text: String, editText: EditText, selection: Int?) {
        val digits = text.filter { it.isDigit() }
        val formatted = digits.reversed().chunked(3).joinToString(" ").reversed()
        if (editText.text?.toString() != formatted) {
            selfChange = true
            editText.setText(formatted)
            editText.setSelection((selection ?: formatted.length).coerceIn(0, formatted.length))
            selfChange = false
        }
        if (active) {
            valueListener.onValueChanged(digits, formatted)
        }
    }
}

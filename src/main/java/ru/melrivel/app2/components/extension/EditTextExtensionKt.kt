/*
 * Connects EditText input to callbacks: text-change hooks, a field that opens a DatePickerDialog,
 * a click-only field, and a "+7" phone mask built on MaskedTextChangedListener. The date and click
 * fields turn off focusability, so a tap reaches the click listener instead of starting an edit.
 * The phone mask installs its own text watcher and, optionally, a focus listener that keep the "+7
 * " prefix consistent.
 */
package ru.melrivel.app2.components.extension

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.melrivel.app2.components.ui.edittext.AfterTextChangedListener
import ru.melrivel.app2.components.ui.edittext.OnTextChangedListener

fun EditText.onTextChanged(onChanged: ((CharSequence) -> Unit)) {
    this.addTextChangedListener(OnTextChangedListener {
        onChanged.invoke(it)
    })
}

fun EditText.afterTextChanged(onChanged: ((CharSequence) -> Unit)) {
    this.addTextChangedListener(AfterTextChangedListener {
        onChanged.invoke(it)
    })
}

/**
 * A tap opens the picker on the date parsed from the current text with dateFormat. If the text is
 * empty or does not parse, the picker opens on today.
 */
fun EditText.asDatePicker(dateFormat: String, onDateSet: ((Long) -> Unit) = {}) {
    isFocusable = false
    setOnClickListener {
        val calendar = Calendar.getInstance()
        if (text.toString().isNotEmpty()) {
            parseDateFromString(dateFormat, text.toString())?.let {
                calendar.time = it.toDate()
            }
        }
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar.set(year, monthOfYear, dayOfMonth)
            // The callback gets the chosen day at the time of day already held in calendar (now,
            // or the parsed time). The text is then rewritten with the same pattern, so the next
            // tap can parse it back.
            onDateSet.invoke(calendar.timeInMillis)
            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            setText(sdf.format(calendar.time))
        }
        DatePickerDialog(
            context, dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}

fun EditText.onFocused(onFocused: () -> Unit) {
    isFocusable = false
    setOnClickListener {
        onFocused.invoke()
        clearFocus()
    }
}

const val MASK_PREFIX = "+7 "
const val MASK_PREFIX_REMOVE = "+7"
const val MASK_PHONE = "+7 [000] [000] [00] [00]"

/**
 * onChanged receives the extracted digits and whether every mask slot is filled.
 */
fun EditText.addPhoneMaskTextWatcher(cleanTextWhenCleanFocus: Boolean = true, onChanged: ((String, Boolean) -> Unit)? = null) {
    val listener = MaskedTextChangedListener(
        MASK_PHONE,
        this,
        object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Deleting the space after the prefix leaves "+7", so the text is reset to "+7 "
                // to keep the prefix whole.
                if (s.toString() == MASK_PREFIX_REMOVE) this@addPhoneMaskTextWatcher.setText(MASK_PREFIX)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        },
        object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                onChanged?.invoke(extractedValue, maskFilled)
            }
        }
    )
    this.addTextChangedListener(listener)
    // Replaces any existing focus listener. Gaining focus is passed on to the mask listener, and
    // leaving the field with only the prefix empties it. With false, no focus handling is
    // installed.
    if (cleanTextWhenCleanFocus) {
        this.setOnFocusChangeListener { p0, p1 ->
            if (p1) {
                listener.onFocusChange(p0, p1)
            } else {
                if (text.toString() == MASK_PREFIX) setText("")
            }
        }
    }
    listener.acceptableTextLength()
}

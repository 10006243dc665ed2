// Replacement for input-mask-android (com.redmadrobot.inputmask, served by no registry): a TextWatcher that keeps a field's text laid out on a mask such as "+7 [000] [000] [00] [00]".
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Mask syntax: text outside brackets is shown as it is; inside brackets 0 = a digit, 9 = an optional
 * digit, A = a letter, a = an optional letter, _ = a letter or digit, - = an optional letter or digit.
 */
class MaskedTextChangedListener(
    format: String,
    private val field: EditText,
    private val listener: TextWatcher? = null,
    private val valueListener: ValueListener? = null
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private sealed class Element {
        class Literal(val char: Char) : Element()
        class Slot(val accepts: (Char) -> Boolean, val optional: Boolean) : Element()
    }

    private class Result(val formatted: String, val extracted: String, val filled: Boolean)

    private val elements: List<Element> = parse(format)
    private var afterText = ""
    private var deleting = false
    private var updating = false

    /** The length of the text when every place of the mask is filled. */
    fun acceptableTextLength(): Int = elements.size

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (!updating) listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (updating) return
        deleting = count < before
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(edit: Editable) {
        if (updating) return
        var result = apply(edit.toString(), autocomplete = !deleting)
        // deleting one of the mask's own characters deletes the character typed before it
        if (deleting && result.formatted == afterText && result.extracted.isNotEmpty()) {
            result = apply(result.extracted.dropLast(1), autocomplete = false)
        }
        afterText = result.formatted
        if (result.formatted != edit.toString()) {
            updating = true
            field.setText(result.formatted)
            // The caret always goes to the end of the text in this stub. input-mask-android keeps
            // it where the user was editing, so here an edit in the middle of the field moves the
            // caret to the end.
            field.setSelection(result.formatted.length)
            updating = false
        }
        valueListener?.onTextChanged(result.filled, result.extracted, result.formatted)
        listener?.afterTextChanged(field.text)
    }

    /** On focus an empty field shows the mask's leading characters. */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) return
        val text = field.text.toString()
        val result = apply(text, autocomplete = true)
        afterText = result.formatted
        if (result.formatted != text) {
            updating = true
            field.setText(result.formatted)
            field.setSelection(result.formatted.length)
            updating = false
            valueListener?.onTextChanged(result.filled, result.extracted, result.formatted)
        }
    }

    private fun apply(text: String, autocomplete: Boolean): Result {
        val out = StringBuilder()
        val extracted = StringBuilder()
        var e = 0
        var i = 0
        while (i < text.length && e < elements.size) {
            val c = text[i]
            when (val el = elements[e]) {
                is Element.Literal -> {
                    out.append(el.char)
                    e++
                    if (c == el.char) i++
                }
                is Element.Slot -> when {
                    el.accepts(c) -> {
                        out.append(c); extracted.append(c); e++; i++
                    }
                    el.optional && nextLiteralIs(e, c) -> e++
                    else -> i++
                }
            }
        }
        // the mask's own characters that follow are shown at once while typing
        if (autocomplete) {
            while (e < elements.size && elements[e] is Element.Literal) {
                out.append((elements[e] as Element.Literal).char)
                e++
            }
        }
        val filled = elements.drop(e).all { it is Element.Literal || (it as Element.Slot).optional }
        return Result(if (extracted.isEmpty() && !autocomplete) "" else out.toString(), extracted.toString(), filled)
    }

    private fun nextLiteralIs(from: Int, c: Char): Boolean {
        val next = elements.drop(from).firstOrNull { it is Element.Literal } as Element.Literal?
        return next?.char == c
    }

    private companion object {
        fun parse(format: String): List<Element> {
            val elements = ArrayList<Element>()
            var inSlot = false
            for (ch in format) {
                when {
                    ch == '[' -> inSlot = true
                    ch == ']' -> inSlot = false
                    // Curly braces are only shown characters in this stub. In input-mask-android,
                    // text inside {} is fixed and is also put into the extracted value.
                    !inSlot -> elements.add(Element.Literal(ch))
                    else -> elements.add(
                        when (ch) {
                            '0' -> Element.Slot(Char::isDigit, false)
                            '9' -> Element.Slot(Char::isDigit, true)
                            'A' -> Element.Slot(Char::isLetter, false)
                            'a' -> Element.Slot(Char::isLetter, true)
                            '_' -> Element.Slot(Char::isLetterOrDigit, false)
                            '-' -> Element.Slot(Char::isLetterOrDigit, true)
                            else -> Element.Literal(ch)
                        }
                    )
                }
            }
            return elements
        }
    }
}

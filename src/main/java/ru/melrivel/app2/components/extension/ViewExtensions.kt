package ru.melrivel.app2.components.extension

import android.view.View
import android.widget.SeekBar
import com.google.android.material.textfield.TextInputLayout
import ru.melrivel.app2.components.ui.edittext.AfterTextChangedListener

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hides the view: GONE by default and when [gone] is true (`hide(gone = true)`), INVISIBLE (keeping its space) when false.
 */
fun View.hide(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * The error shown under the field is cleared as soon as the user edits the text.
 */
fun TextInputLayout.autoHideError() {
    editText?.addTextChangedListener(AfterTextChangedListener { error = null })
}

/**
 * Calls [onChanged] with the new progress on every change of the bar.
 */
fun SeekBar.onProgressChanged(onChanged: (Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onChanged(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
    })
}

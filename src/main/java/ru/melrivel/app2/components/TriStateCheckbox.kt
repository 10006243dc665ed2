package ru.melrivel.app2.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box with a third, indeterminate state (a subway line with only some of its stations
 * chosen); it shows as a dimmed check until the user toggles it.
 */
class TriStateCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatCheckBox(context, attrs) {

    var isIndeterminate = false
        private set

    fun setChecked(checked: Boolean, indeterminate: Boolean) {
        isIndeterminate = indeterminate
        isChecked = checked
        buttonDrawable?.alpha = if (indeterminate) 128 else 255
    }

    override fun toggle() {
        setChecked(!isChecked, false)
    }
}

package numbers

import com.shawnlin.numberpicker.NumberPicker

/**
 * Shows a picker value as its plain number.
 */
class NumberFormatter : NumberPicker.Formatter {

    override fun format(value: Int): String = value.toString()
}

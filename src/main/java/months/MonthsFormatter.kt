package months

import com.shawnlin.numberpicker.NumberPicker

/**
 * Shows a month picker value (0-based, as Calendar.MONTH) as its name from [months].
 */
class MonthsFormatter(private val months: Array<String>) : NumberPicker.Formatter {

    override fun format(value: Int): String = months.getOrElse(value) { value.toString() }
}

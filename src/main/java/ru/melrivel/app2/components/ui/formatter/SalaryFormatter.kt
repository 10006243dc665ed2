/*
 * Provides one shared, lazily built DecimalFormat that groups digits by threes with non-breaking
 * spaces.
 */
package ru.melrivel.app2.components.ui.formatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object SalaryFormatter {

    private val symbols = lazy {
        with(DecimalFormatSymbols()) {
            // разделитель групп разрядов - `nbsp`, неразрывный пробел
            groupingSeparator = '\u00A0'
            this
        }
    }

    /**
     * At most one fractional digit is kept, so 1234567.89 formats as 1 234 567 and 9 after the
     * locale's separator.
     */
    val formatter = lazy { DecimalFormat("###,###.#", symbols.value) }

}

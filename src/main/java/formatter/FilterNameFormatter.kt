package formatter

import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.extensions.formatSalary as formatSalaryText

/**
 * Formats names and texts shown in filters, lists and chips: the first letter upper-case, the
 * rest as given; salaries as the app's grouped salary text.
 */
object FilterNameFormatter {

    @JvmStatic
    fun format(name: String): String = name.capitalize()

    @JvmStatic
    fun formatForFilter(name: String): String = name.capitalize()

    @JvmStatic
    fun formatDescription(description: String): String = description.capitalize()

    @JvmStatic
    fun formatSalary(salary: Int?, withCurrency: Boolean = false): String? = salary.formatSalaryText(withCurrency)
}

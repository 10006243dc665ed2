package formatter

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.extensions.formatSalary as formatSalaryText

/**
 * Formats names and texts shown in filters, lists and chips: the first letter upper-case, the
 * rest as given; salaries as the app's grouped salary text.
 */
object FilterNameFormatter {

    @JvmStatic
    fun format(name: String): String = name.capitalize()

    /** [name] with each occurrence of [query] (any case) in [highlight]; an empty query marks nothing. */
    @JvmStatic
    fun format(name: String, query: String, highlight: SpanStyle): AnnotatedString = buildAnnotatedString {
        append(name)
        if (query.isEmpty()) return@buildAnnotatedString
        var start = name.indexOf(query, ignoreCase = true)
        while (start >= 0) {
            addStyle(highlight, start, start + query.length)
            start = name.indexOf(query, start + query.length, ignoreCase = true)
        }
    }

    @JvmStatic
    fun formatForFilter(name: String): String = name.capitalize()

    @JvmStatic
    fun formatDescription(description: String): String = description.capitalize()

    @JvmStatic
    fun formatSalary(salary: Int?, withCurrency: Boolean = false): String? = salary.formatSalaryText(withCurrency)
}

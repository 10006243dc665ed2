package dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date in [pattern] (SimpleDateFormat syntax), or null when the pattern is not valid.
 */
fun Date.format(pattern: String): String? = try {
    SimpleDateFormat(pattern, Locale.getDefault()).format(this)
} catch (e: IllegalArgumentException) {
    null
}

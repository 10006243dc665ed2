package numbers

/**
 * Reads a whole number from a configuration value; null when the value is not one.
 */
object NumberParser {

    fun parseInt(value: String): Int? = value.trim().toIntOrNull()
}

package validation

/**
 * The outcome of checking a date the user picked: [Invalid.value] is what the error message
 * names (the limit the date breaks).
 */
sealed class DateValidationResult {
    object Valid : DateValidationResult()

    data class Invalid(val value: Any) : DateValidationResult()
}

package dates

import validation.DateValidationResult
import java.util.Calendar
import java.util.Date

/**
 * Checks a birth date: the user must be at least [MIN_AGE] years old on today's date; otherwise
 * the result names the minimum age.
 */
class DateValidator(
    private val currentDateProvider: CurrentDateProvider
) {
    fun validate(date: Date): DateValidationResult {
        val latestAllowed = Calendar.getInstance().apply {
            time = currentDateProvider.dateSource.getCurrentDate()
            add(Calendar.YEAR, -MIN_AGE)
        }
        return if (date.after(latestAllowed.time)) {
            DateValidationResult.Invalid(MIN_AGE)
        } else {
            DateValidationResult.Valid
        }
    }

    companion object {
        const val MIN_AGE = 14
    }
}

/*
 * Builds DataPhone from v3 or v4 phone responses; only the v4 form supplies call-time fields, and
 * the v3 form leaves them null.
 */
package ru.melrivel.app2.shared.mapper.phone

import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Phone
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Phone

fun ApiV3Phone.toDataModel(): DataPhone {
    // Fall back to assembling the number from its parts when no full number is given
    val fullNumber = fullNumber ?: run {
        // All three parts are needed: countryCode 7, code 495 and number 1234567 give
        // +74951234567, while any missing part leaves fullNumber null.
        if (code != null && countryCode != null && number != null) {
            buildString {
                append('+')
                append(countryCode)
                append(code)
                append(number)
            }
        } else {
            null
        }
    }

    return DataPhone(
        comment = comment,
        fullNumber = fullNumber,
        callTimeFrom = null, callTimeTo = null, callPeriod = null, callPeriodType = null
    )
}

/**
 * The v4 extension is stored as the comment.
 */
fun ApiV4Phone.toDataModel() = DataPhone(
    comment = extension,
    fullNumber = numberInternational,
    callTimeFrom = callTimeFrom,
    callTimeTo = callTimeTo,
    callPeriod = callPeriod,
    callPeriodType = callPeriodType,
)

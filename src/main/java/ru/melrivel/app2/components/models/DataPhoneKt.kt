/*
 * Builds a DataPhone from either the v3 or the v4 API phone shape.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3Phone
import ru.melrivel.app2.components.network.model.v4.user.ApiV4Phone

fun ApiV3Phone.toDataModel(): DataPhone {
    // Uses fullNumber if present; otherwise it joins the parts only when all three are non-null,
    // so countryCode 7, code 495 and number 1234567 give +74951234567, and any missing part gives
    // null.
    val number = fullNumber ?: if (code != null && countryCode != null && this.number != null) {
        "+$countryCode$code${this.number}"
    } else null

    return DataPhone(
        comment = comment,
        fullNumber = number,
        extension = null
    )
}

fun ApiV4Phone.toDataModel(): DataPhone {
    // The comment is always null here, while the international number and extension are copied.
    return DataPhone(
        comment = null,
        fullNumber = numberInternational,
        extension = extension
    )
}

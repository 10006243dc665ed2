/*
 * Copies a v4 profile response into the data-layer profile model field by field, keeping the
 * access token, name parts, birth date, email and phone unchanged.
 */
package ru.melrivel.app2.shared.mapper.social

import ru.melrivel.app2.components.models.social.DataSberbankProfile
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SberbankProfileResponse

fun ApiV4SberbankProfileResponse.toDataModel(): DataSberbankProfile {
    return DataSberbankProfile(
        accessToken = accessToken,
        name = name,
        lastName = lastName,
        middleName = middleName,
        birthAt = birthAt,
        email = email,
        phone = phone
    )
}

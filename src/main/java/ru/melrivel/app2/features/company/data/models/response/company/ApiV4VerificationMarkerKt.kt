/*
 * Maps the verification DTO to the domain VerificationMarker, converting nested rows and markers
 * with their own toEntity functions.
 */
@file:JvmName("ApiV4VerificationMarkerKt")

package ru.melrivel.app2.features.company.data.models.response.company

import ru.melrivel.app2.features.company.domain.entity.company.VerificationMarker

fun ApiV4VerificationMarker.toEntity(): VerificationMarker {
    return VerificationMarker(
        actualDate,
        inn,
        rows?.map { it.toEntity() },
        markers?.map { it.toEntity() }
    )
}

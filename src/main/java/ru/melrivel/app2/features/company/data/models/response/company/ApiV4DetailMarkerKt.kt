/*
 * Maps a parsed detail marker to the domain DetailMarker, copying each field unchanged. Named
 * arguments keep each value in its own field.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker

fun ApiV4DetailMarker.toEntity(): DetailMarker = DetailMarker(
    name = name,
    description = description,
    detailedDescription = detailedDescription,
    text = text,
    markerId = markerId
)

/*
 * Maps a parsed rating to the shared CompanyRating, converting the category through toDataModel
 * only when it is present.
 */
@file:JvmName("ApiV4CompanyRatingKt")

package ru.melrivel.app2.features.company.data.models.response.company

import ru.melrivel.app2.components.models.company.CompanyRating
import ru.melrivel.app2.shared.mapper.company.rating.toDataModel

internal fun ApiV4CompanyRating.toEntity(): CompanyRating = CompanyRating(
    category = category?.toDataModel(),
    value = value,
)

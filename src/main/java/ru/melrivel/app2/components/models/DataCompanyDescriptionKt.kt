/*
 * Maps a v3 API company description to the app model field by field, so a null approved text stays
 * null.
 */
@file:JvmName("DataCompanyDescriptionKt")

package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3CompanyDescription

fun ApiV3CompanyDescription.toDataModel(): DataCompanyDescription {
    return DataCompanyDescription(
        name = this.name,
        lastApprovedDescription = this.lastApprovedDescription
    )
}

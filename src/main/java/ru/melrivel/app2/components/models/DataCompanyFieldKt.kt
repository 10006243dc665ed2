/*
 * Maps a v3 API company field to the app model by copying its id and name.
 */
@file:JvmName("DataCompanyFieldKt")

package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3CompanyField

fun ApiV3CompanyField.toDataModel(): DataCompanyField {
    return DataCompanyField(id = this.id, name = this.name)
}

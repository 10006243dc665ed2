/*
 * Builds the app company model from either the v3 or the v4 company response; v3 supplies the full
 * profile with nested lists, v4 only basic identity.
 */
@file:JvmName("DataCompanyKt")

package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3Company
import ru.melrivel.app2.components.network.model.v4.vacancy.ApiV4Company

fun ApiV3Company.toDataModel(): DataCompany {
    return DataCompany(
        contactInfo = this.contactInfo?.toDataModel(),
        descriptionList = this.descriptionList?.map { it.toDataModel() },
        descriptionShort = this.descriptionShort,
        galleryList = this.galleryList?.map { it.toDataModel() },
        id = this.id,
        logoUrl = this.logoUrl,
        name = this.name ?: "",
        offerBranchList = this.offerBranchList?.map { it.toDataModel() },
        vacancyCount = this.vacancyCount,
    )
}

fun ApiV4Company.toDataModel(): DataCompany {
    return DataCompany(
        id = this.id,
        logoUrl = this.logo?.urlOriginal,
        name = this.name,
        descriptionShort = this.type
    )
}

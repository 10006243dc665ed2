/*
 * Converts the v3 API contact block into the app model by copying the text fields, converting each
 * phone and swapping the two coordinate values.
 */
@file:JvmName("DataCompanyContactInfoKt")

package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3CompanyContactInfo

fun ApiV3CompanyContactInfo.toDataModel(): DataCompanyContactInfo {
    return DataCompanyContactInfo(
        address = this.address,
        comment = this.comment,
        // the API sends [longitude, latitude]
        gps = DataGeoPoint(gps[1], gps[0]),
        phones = this.phones.map { it.toDataModel() },
        site = this.site
    )
}

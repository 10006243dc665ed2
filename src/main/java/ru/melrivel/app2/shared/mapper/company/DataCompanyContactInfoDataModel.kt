/*
 * Maps API v3 company contact info to the app model, converting each phone with the phone mapper
 * into a new ArrayList and copying the site as is.
 */
package ru.melrivel.app2.shared.mapper.company

import ru.melrivel.app2.components.models.company.DataCompanyContactInfo
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CompanyContactInfo
import ru.melrivel.app2.shared.mapper.phone.toDataModel

fun ApiV3CompanyContactInfo.toDataModel(): DataCompanyContactInfo {
    return DataCompanyContactInfo(
        phones = ArrayList(phones.map { it.toDataModel() }),
        site = site
    )
}

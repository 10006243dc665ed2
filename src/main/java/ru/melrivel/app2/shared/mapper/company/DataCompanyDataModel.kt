/*
 * Builds the app's company model from API v3 or v4 company payloads. Fields that a source lacks
 * get fixed defaults, so a zero, false or null in the result may mean the value was never sent.
 */
package ru.melrivel.app2.shared.mapper.company

import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Company
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Company

fun ApiV3Company.toDataModel(): DataCompany {
    return DataCompany(
        id = id,
        logoUrl = logoUrl,
        name = name.orEmpty(),
        vacancyCount = vacancyCount,
        isVerified = isVerified,
        descriptionShort = descriptionShort,
        descriptionList = descriptionList?.map { it.toDataModel() },
        contactInfo = contactInfo?.toDataModel(),
        isInBlacklist = false,
        type = null,
        isSbbol = false
    )
}

fun ApiV4Company.toDataModel(): DataCompany {
    return DataCompany(
        id = id,
        logoUrl = logo?.urlSmall,
        name = name,
        descriptionShort = type,
        isVerified = isVerified,
        contactInfo = null,
        descriptionList = null,
        vacancyCount = 0,
        isInBlacklist = isInBlacklist,
        type = type,
        isSbbol = isSbbol
    )
}

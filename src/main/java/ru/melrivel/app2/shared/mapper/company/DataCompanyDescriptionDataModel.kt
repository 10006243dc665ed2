/*
 * Maps an API v3 company description to the app model, keeping only the last approved description
 * text.
 */
package ru.melrivel.app2.shared.mapper.company

import ru.melrivel.app2.components.models.company.DataCompanyDescription
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CompanyDescription

fun ApiV3CompanyDescription.toDataModel(): DataCompanyDescription {
    return DataCompanyDescription(
        lastApprovedDescription = lastApprovedDescription
    )
}

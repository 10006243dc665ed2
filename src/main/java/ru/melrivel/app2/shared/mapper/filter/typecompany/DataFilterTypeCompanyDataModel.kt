/*
 * Converts an API company-type dictionary entry into the filter model, copying only its id and
 * name.
 */
package ru.melrivel.app2.shared.mapper.filter.typecompany

import ru.melrivel.app2.components.models.filter.typecompany.DataFilterTypeCompany
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCompanyTypeDictionaryEntry

fun ApiCompanyTypeDictionaryEntry.toFilterDataModel(): DataFilterTypeCompany {
    return DataFilterTypeCompany(
        id = id,
        name = name
    )
}

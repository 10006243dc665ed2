/*
 * Converts an API company-size dictionary entry into the filter model, copying id and name.
 */
package ru.melrivel.app2.shared.mapper.filter.companysize

import ru.melrivel.app2.components.models.filter.companysize.DataFilterCompanySize
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCompanySizeDictionaryEntry

fun ApiCompanySizeDictionaryEntry.toFilterDataModel(): DataFilterCompanySize {
    // The third constructor argument is always false for a freshly mapped entry.
    return DataFilterCompanySize(id, name, false)
}

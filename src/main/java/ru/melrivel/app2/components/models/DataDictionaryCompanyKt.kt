/*
 * Turns a v3 company dictionary entry into a DataDictionaryCompany, carrying over only its id and
 * name.
 */
@file:JvmName("DataDictionaryCompanyKt")

package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.dictionary.ApiV3CompanyDictionaryEntry

fun ApiV3CompanyDictionaryEntry.toDataModel(): DataDictionaryCompany {
    return DataDictionaryCompany(id = this.id, name = this.name)
}

/*
 * Holds one CV language entry: a required id plus optional, mutable integer fields.
 */
package ru.melrivel.app2.components.network.apimodel.v3.cv

data class ApiV3CvLanguage(
    val id: Long,
    var isNative: Int? = null,
    var offerLanguageId: Int? = null,
    var offerLanguageLevelId: Int? = null,
    var _delete: Int? = null,
)

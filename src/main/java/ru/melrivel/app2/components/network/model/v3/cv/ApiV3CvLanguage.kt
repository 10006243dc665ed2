/*
 * One CV language entry; id is non-null, and the four var fields default to null.
 */
package ru.melrivel.app2.components.network.model.v3.cv

data class ApiV3CvLanguage (
    val id: Long,
    var isNative: Int? = null,
    var offerLanguageId: Int? = null,
    var offerLanguageLevelId: Int? = null,
    var _delete: Int? = null
)

/*
 * Holds a CV education entry; id is required, and _delete is the only property settable after
 * construction.
 */
package ru.melrivel.app2.components.network.apimodel.v3.cv

data class ApiV3CvEducation(
    val id: Long?,
    val levelId: Int? = null,
    val instituteName: String? = null,
    val specialityName: String? = null,
    val yearTo: Int? = null,
    var _delete: Int? = null
)

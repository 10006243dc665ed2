/*
 * One CV education entry; id must be given, the rest default to null, and _delete stays mutable.
 */
package ru.melrivel.app2.components.network.model.v3.cv

data class ApiV3CvEducation (
    val id: Long?,
    val levelId: Int? = null,
    val instituteName: String? = null,
    val specialityName: String? = null,
    val yearTo: Int? = null,
    var _delete: Int? = null
)

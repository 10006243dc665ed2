/*
 * One CV work-experience entry; dates are kept as strings, id must be given, and every other field
 * defaults to null.
 */
package ru.melrivel.app2.components.network.model.v3.cv

data class ApiV3CvExpierence(
    val id: Long?,
    val regionId: Long? = null,
    val regionName: String? = null,
    val organizationId: Int? = null,
    val organizationName: String? = null,
    val position: String? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val comment: String? = null,
    var _delete: Int? = null
)

/*
 * Holds one CV entry with region, organization, position and string dates; id is required and
 * _delete alone is mutable.
 */
package ru.melrivel.app2.components.network.apimodel.v3.cv

data class ApiV3CvExpierence(
    val id: Long?,
    val regionId: Long? = null,
    val regionName: String? = null,
    val organizationName: String? = null,
    val position: String? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val comment: String? = null,
    var _delete: Int? = null
)

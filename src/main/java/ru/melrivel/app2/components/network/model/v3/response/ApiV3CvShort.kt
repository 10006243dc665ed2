/*
 * Holds the short resume data nested under "resume": position, region, salary, and publishing and
 * visibility details.
 */
package ru.melrivel.app2.components.network.model.v3.response

import java.math.BigDecimal

class ApiV3CvShort(
    val customPosition: String?,
    val id: Int,
    val isPublishStatus: Boolean?,
    val region: ApiV3Region?,
    val salary: BigDecimal?,
    val todayFirstPublishTimestamp: String?,
    val visibilityMode: Int?,
    val visibilityModeDescr: String?
)

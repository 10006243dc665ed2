/*
 * Summarizes a resume by its id. Every other field, including the BigDecimal salary, is nullable.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import java.math.BigDecimal

data class ApiV3CvShort(
    val customPosition: String?,
    val id: Int,
    val isPublishStatus: Boolean?,
    val salary: BigDecimal?,
    val modifiedDate: String?,
    val visibilityModeDescr: String?
)

/*
 * Short summary record; every field is nullable, and salary is an exact BigDecimal.
 */
package ru.melrivel.app2.components.models.cv.info

import java.math.BigDecimal

data class DataShortCv (
    val customPosition: String?,
    val id: Int?,
    val isPublishStatus: Boolean?,
    val salary : BigDecimal?,
    val modifiedDate : String?,
    val visibilityModeDescr : String?
)

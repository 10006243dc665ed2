/*
 * Holds a CV's integer id, optional position and exact-decimal salary.
 */
package ru.melrivel.app2.components.models.cv

import java.math.BigDecimal

data class DataCv(
    val id: Int,
    val position: String?,
    val salary: BigDecimal?
)

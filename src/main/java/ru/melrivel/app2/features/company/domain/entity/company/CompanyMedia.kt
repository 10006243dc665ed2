/*
 * Immutable value that pairs an original and a preview string with a CompanyMediaType.
 */
package ru.melrivel.app2.features.company.domain.entity.company

data class CompanyMedia(
    val original: String,
    val preview: String,
    val type: CompanyMediaType
)

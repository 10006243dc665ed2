/*
 * Holds a company page's header data, and every field may be null.
 */
package ru.melrivel.app2.features.company.domain.entity.blocks

data class GeneralBlock(
    val name: String?,
    val logo: String?,
    val vacancyCount: Int?,
    val url: String?
)

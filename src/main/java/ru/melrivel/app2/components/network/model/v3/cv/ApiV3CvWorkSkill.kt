/*
 * Pairs a required Long id with an optional name that defaults to null.
 */
package ru.melrivel.app2.components.network.model.v3.cv

data class ApiV3CvWorkSkill(
    val id: Long,
    val name: String? = null
)

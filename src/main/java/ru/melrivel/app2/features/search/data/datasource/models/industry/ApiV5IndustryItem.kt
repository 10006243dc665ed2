/*
 * Carries one industry record: a numeric id, a name, an optional tree string and a selectable
 * flag.
 */
package ru.melrivel.app2.features.search.data.datasource.models.industry

data class ApiV5IndustryItem (
        val id: Int,
        val name: String,
        val tree: String?,
        val selectable: Boolean
)

/*
 * Describes a region by full name, id and geo list; every field may be null.
 */
package ru.melrivel.app2.components.models.cv

data class DataRegion(
	val fullName: String?,
	val id: Int?,
	val geo: List<String>?
)

/*
 * Pairs a category name with a mutable selection flag, unselected by default.
 */
package ru.melrivel.app2.components.models.cv

data class DataVehicleCategory(
	val name: String,
	var isSelected: Boolean = false
)

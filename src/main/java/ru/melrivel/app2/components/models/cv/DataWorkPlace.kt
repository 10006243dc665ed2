/*
 * Groups a workplace's address, name, coordinates, metro stations and region; every field is
 * nullable, so callers must handle absent values.
 */
package ru.melrivel.app2.components.models.cv

import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation

data class DataWorkPlace(
	val address: String?,
	val name: String?,
	val latitude: Double?,
	val longitude: Double?,
	val metroList: List<DataMetroStation>?,
	val region: DataRegion?
)

/*
 * Holds a reassignable private-car flag and a read-only vehicle category list.
 */
package ru.melrivel.app2.components.models.cv

data class DataDriverLicense(var hasPrivateCar: Boolean, val vehicleCategories: List<DataVehicleCategory>)

/*
 * Company field reduced to its id and name.
 */
package ru.melrivel.app2.components.models

data class DataCompanyField(val id: Int, val name: String)

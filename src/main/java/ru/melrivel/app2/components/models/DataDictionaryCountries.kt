/*
 * Holds a country dictionary entry whose permission flag defaults to true when it is not given.
 */
package ru.melrivel.app2.components.models

class DataDictionaryCountries(
    val id: Int,
    val name: String,
    var isPermissionRequired: Boolean = true
)

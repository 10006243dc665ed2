/*
 * Holds one read-only name; two instances are equal exactly when their names match.
 */
package ru.melrivel.app2.components.models.dictionary

data class DataDictionaryCompany(val name: String)

/*
 * Holds one read-only integer id and name, compared by value on both fields.
 */
package ru.melrivel.app2.components.models.cv

data class DataEducationType(val id: Int, val name: String)

/*
 * Holds an Int id and a name; the mutable isBase flag defaults to false, and as a plain class,
 * equality is by reference.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

class ApiEducationTypeDictionaryEntry(
        val id: Int,
        val name: String,
        var isBase: Boolean = false
)

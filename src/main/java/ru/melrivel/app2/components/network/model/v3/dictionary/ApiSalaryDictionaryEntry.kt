/*
 * Pairs an Int limitDigit with a limitString; as a plain class, equality is by reference.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

class ApiSalaryDictionaryEntry(
    val limitDigit: Int,
    val limitString: String
)

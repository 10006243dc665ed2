/*
 * Wraps a single mutable name; equality, hashing and copy all use it.
 */
package ru.melrivel.app2.components.models.dictionary

data class DataDictionaryCvSkill(var name: String)

package ru.melrivel.app2.components.network.apimodel.v3.dictionary

/**
 * Specialization dictionary entry
 */
data class ApiSpecializationDictionaryEntry(
  val id: Int,
  val name: String,
  val parentId: Int?
)

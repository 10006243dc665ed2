package ru.melrivel.app2.components.network.apimodel.v3.dictionary

/**
 * Company size dictionary entry
 */
data class ApiCompanySizeDictionaryEntry(
  val id: Long,
  val name: String
)

package ru.melrivel.app2.components.network.apimodel.v3.dictionary

/**
 * Company type dictionary entry
 */
data class ApiCompanyTypeDictionaryEntry(
  val id: Long,
  val name: String
)

/*
 * Maps one language dictionary entry, pairing its numeric id with a name.
 */
package ru.melrivel.app2.components.network.apimodel.v3.dictionary

data class ApiLanguageDictionaryEntry(
	val id: Int,
	val name: String)

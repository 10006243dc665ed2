/*
 * Maps one education type dictionary entry as an id with its name.
 */
package ru.melrivel.app2.components.network.apimodel.v3.dictionary

data class ApiEducationTypeDictionaryEntry (
	val id: Int,
	val name: String)

/*
 * Maps one company dictionary entry, identified only by its name string.
 */
package ru.melrivel.app2.components.network.apimodel.v3.dictionary

data class ApiV3CompanyDictionaryEntry (
	val name: String)

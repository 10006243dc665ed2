/*
 * Holds one language entry, with zero or empty defaults for every field.
 */
package ru.melrivel.app2.components.models.cv

data class DataLanguage(
	var id: Long = 0L,
	val isNative: Int = 0,
	var offerLanguageId: Int? = 0,
	var offerLanguageLevelId: Int? = 0,
	var name: String = "",
	var level: String = ""
)

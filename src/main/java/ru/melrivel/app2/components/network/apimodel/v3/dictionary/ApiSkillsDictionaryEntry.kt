/*
 * Maps one skill dictionary entry, which has only a name, no id.
 */
package ru.melrivel.app2.components.network.apimodel.v3.dictionary

data class ApiSkillsDictionaryEntry(
	val name: String)

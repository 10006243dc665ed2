/*
 * Turns v4 API languages and language levels into app models, giving null instead of a model when
 * a required field is missing.
 */
package ru.melrivel.app2.shared.mapper.language

import ru.melrivel.app2.components.models.language.Language
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4Language
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4LanguageLevel

fun ApiV4Language.toDataModel() = name?.let { Language(id, it) }
/**
 * A level needs both name and id, so either one being null yields null, while a language needs
 * only a name.
 */
fun ApiV4LanguageLevel.toDataModel() = name?.let { id?.let { id -> LanguageLevel(id, it) } }

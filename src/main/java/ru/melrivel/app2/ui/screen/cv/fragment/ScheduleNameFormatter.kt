/*
 * Turns an ApiScheduleDictionaryEntry into display text by passing its name through the project's
 * capitalize extension.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry

private object ScheduleNameFormatter : (ApiScheduleDictionaryEntry) -> CharSequence by { it: ApiScheduleDictionaryEntry -> it.name.capitalize() }

/*
 * Maps an ApiSpecializationDictionaryEntry, taken in a parameter named activityField, to its name
 * run through the capitalize extension.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry

private val InfoCvFragmentOnSpecializationsUpdated = { activityField: ApiSpecializationDictionaryEntry ->
    activityField.name.capitalize()
}

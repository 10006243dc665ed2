/*
 * Maps an ApiScheduleDictionaryEntry, taken in a parameter named region, to its name run through
 * capitalize.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry

private val InfoCvFragmentOnScheduleUpdated = { region: ApiScheduleDictionaryEntry ->
    region.name.capitalize()
}

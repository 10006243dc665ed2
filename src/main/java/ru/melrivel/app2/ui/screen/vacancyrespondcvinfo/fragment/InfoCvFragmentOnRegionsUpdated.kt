/*
 * Maps a DataDictionaryRegion to the result of the capitalize extension applied to its name.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion

private val InfoCvFragmentOnRegionsUpdated = { region: DataDictionaryRegion ->
    region.name.capitalize()
}

/*
 * Pairs a list of working regions with an optional personal region.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion

data class RegionProfile(
    val workingRegions: List<DataDictionaryRegion>,
    val personalRegion: DataDictionaryRegion?
)

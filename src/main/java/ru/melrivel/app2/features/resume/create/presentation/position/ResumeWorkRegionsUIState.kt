/*
 * Holds the work-region selection: a nationwide-search flag and the chosen cities, parcelable so
 * it can be kept in a SavedStateHandle.
 */
package ru.melrivel.app2.features.resume.create.presentation.position

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.region.DataRegion

@Parcelize
data class ResumeWorkRegionsUIState(
    val searchOverRussiaEnabled: Boolean = false,
    val cities: List<DataRegion> = emptyList()
) : Parcelable

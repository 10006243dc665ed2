package ru.melrivel.app2.features.resume.create.ui.specializations.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.resume.ResumeSpecialization

/**
 * State of the specializations screen, kept in the SavedStateHandle under "state": whether a search
 * is shown, the search results, the chosen specializations, the groups and the button progress.
 */
@Parcelize
data class ResumeSpecializationsUIState(
    val isSearching: Boolean,
    val specializations: List<ResumeSpecializationUIState>,
    val selected: Set<ResumeSpecialization>,
    val groups: List<ResumeSpecializationGroupUIState>,
    val isButtonProgress: Boolean
) : Parcelable

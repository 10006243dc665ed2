package ru.melrivel.app2.features.resume.create.ui.specializations.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.resume.ResumeSpecialization

/**
 * One search result row: a found specialization, or a loading placeholder.
 */
sealed class ResumeSpecializationUIState : Parcelable {

    @Parcelize
    data class Item(val item: ResumeSpecialization) : ResumeSpecializationUIState()

    @Parcelize
    object Loading : ResumeSpecializationUIState()
}

package ru.melrivel.app2.features.resume.create.ui.specializations.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.features.resume.create.domain.entity.ResumeSpecializationGroup

/**
 * One specialization group row: the group with its expanded flag, or a loading placeholder.
 */
sealed class ResumeSpecializationGroupUIState : Parcelable {

    @Parcelize
    data class Item(val item: ResumeSpecializationGroup, val isExpanded: Boolean) : ResumeSpecializationGroupUIState()

    @Parcelize
    object Loading : ResumeSpecializationGroupUIState()
}

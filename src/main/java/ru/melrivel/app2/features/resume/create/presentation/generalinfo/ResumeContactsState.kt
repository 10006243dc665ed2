/*
 * Holds a resume's contact string, a confirmation flag and contact data, all nullable, as a
 * Parcelable so it can be saved and restored.
 */
package ru.melrivel.app2.features.resume.create.presentation.generalinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.resume.ContactsData

@Parcelize
data class ResumeContactsState(
        val contact: String?,
        val isNeedConfirm: Boolean?,
        val contacts: ContactsData?
) : Parcelable

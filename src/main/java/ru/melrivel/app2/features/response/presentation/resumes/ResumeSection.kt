/*
 * Groups resume response items under a single section type, parcelable with the screen state.
 */
package ru.melrivel.app2.features.response.presentation.resumes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ResumeSection(
    val type: ResumeSectionType,
    val items: List<ResumeResponseItem>,
) : Parcelable

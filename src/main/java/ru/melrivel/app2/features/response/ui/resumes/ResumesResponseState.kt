/*
 * Parcelable UI state of the resume sheet; the defaults mean not loading, no error, no groups, no
 * selected resume and an unknown (null) resume count.
 */
package ru.melrivel.app2.features.response.ui.resumes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.resume.Resume

@Parcelize
data class ResumesResponseState(
    val loading: Boolean = false,
    val publishedGroup: ResumeListGroup.Creatable? = null,
    val unpublishedGroup: ResumeListGroup? = null,
    val selectedResume: Resume? = null,
    val loadingError: Boolean = false,
    val resumeCount: Int? = null,
) : Parcelable

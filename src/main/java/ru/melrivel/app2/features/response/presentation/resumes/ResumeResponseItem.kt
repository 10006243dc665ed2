/*
 * Models one choosable resume entry, either a new resume not yet created or an existing Resume,
 * and both forms are Parcelable for saved state.
 */
package ru.melrivel.app2.features.response.presentation.resumes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.resume.Resume

internal sealed interface ResumeResponseItem : Parcelable {

    @Parcelize
    data class New(
        val vacancyName: String,
        val userName: String,
        val isExpress: Boolean,
        val canCreateResumeImmediately: Boolean,
    ) : ResumeResponseItem

    @Parcelize
    data class Existing(val resume: Resume) : ResumeResponseItem
}

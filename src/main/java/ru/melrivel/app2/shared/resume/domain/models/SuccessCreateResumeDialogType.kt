/*
 * Chooses which dialog follows a successful resume creation; every variant is Parcelable and
 * carries a non-null resume id.
 */
package ru.melrivel.app2.shared.resume.domain.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class SuccessCreateResumeDialogType(open val resumeId: Int) : Parcelable {

    @Parcelize
    data class WithResponse(override val resumeId: Int) : SuccessCreateResumeDialogType(resumeId)

    @Parcelize
    data class AddInformation(override val resumeId: Int) : SuccessCreateResumeDialogType(resumeId)

    @Parcelize
    data class SuggestAutoresponse(override val resumeId: Int) : SuccessCreateResumeDialogType(resumeId)
}

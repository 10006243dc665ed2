/*
 * Describes which success dialog to show after a vacancy response, carrying the resume and vacancy
 * ids that every variant shares. It is Parcelable so it can be passed as a navigation argument,
 * and each variant adds one flag or payload of its own.
 */
package ru.melrivel.app2.shared.response.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData

/**
 * Callers that hold only the sealed type read the ids through these base properties.
 */
sealed class SuccessResponseDialogType(
    open val resumeId: Int,
    open val vacancyId: Int
) : Parcelable {
    @Parcelize
    data class General(
        override val resumeId: Int,
        override val vacancyId: Int,
        val isResumePublished: Boolean
    ) : SuccessResponseDialogType(resumeId, vacancyId)

    @Parcelize
    data class AfterCreateResume(
        override val resumeId: Int,
        override val vacancyId: Int,
        val isAutoresponseEnabled: Boolean
    ) : SuccessResponseDialogType(resumeId, vacancyId)

    // vacancyId is not overridden: it comes from vacancyData through the base class
    @Parcelize
    data class AfterExpressResume(
        override val resumeId: Int,
        val vacancyData: ResponseVacancyData
    ) : SuccessResponseDialogType(resumeId, vacancyData.vacancyId)
}

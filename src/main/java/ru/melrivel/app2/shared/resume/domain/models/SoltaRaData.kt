/*
 * Models the data passed into a resume flow as a Parcelable sealed hierarchy with three cases: a
 * plain case, a vacancy response case and an autoresponse case. Every case exposes resumeId
 * through the base class, so callers can read it without checking the subtype.
 */
package ru.melrivel.app2.shared.resume.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseRequiredFieldInResume
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

/**
 * Common and Response override resumeId as a constructor property, so it is written to the parcel.
 * Autoresponse passes a derived value instead.
 */
sealed class SoltaRaData(open val resumeId: Int?) : Parcelable {

    @Parcelize
    data class Common(
        override val resumeId: Int?
    ) : SoltaRaData(resumeId)

    /**
     * Besides resumeId, only vacancyId is required; every other field defaults to null.
     */
    @Parcelize
    data class Response(
        override val resumeId: Int?,
        val vacancyId: Int,
        val recommendationId: String? = null,
        val question: String? = null,
        val additionalParams: ParamsBundle? = null,
        val sourceParams: ParamsBundle? = null
    ) : SoltaRaData(resumeId) {

        // The second argument is not used.
        constructor(
            vacancyId: Int,
            trustedResumeId: Int,
            question: String?,
            resumeId: Int?
        ) :
            this(
                resumeId = resumeId,
                vacancyId = vacancyId,
                recommendationId = null,
                question = question,
                additionalParams = null,
                sourceParams = null
            )
    }

    /**
     * resumeId is not a constructor property here, so it is recomputed from resumeData after
     * unparcelling. It is null whenever resumeData is null.
     */
    @Parcelize
    data class Autoresponse(
        val resumeData: AutoresponseResumeData?,
        val autoresponseRequiredFieldsInResume: List<AutoresponseRequiredFieldInResume>,
        val autoresponseSource: AutoresponseSource?
    ) : SoltaRaData(resumeData?.resumeId)
}

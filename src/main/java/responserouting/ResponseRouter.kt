package responserouting

import java.util.Optional
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.features.response.ui.missingfields.MissingField
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * Where the sheet of a response with a resume (features.response's ResumesResponseViewModelImpl) leads: the resume
 * to complete or edit, a new resume for the vacancy, and the end of the response.
 */
interface ResponseRouter {

    /** The chosen resume lacks [missingFields]: the sheet that lists them (to fill them in, or choose another). */
    fun toMissingFields(
        resumeId: Int,
        resumePublished: Boolean,
        vacancyData: ResponseVacancyData,
        missingFields: List<MissingField>,
        recommendationId: String?,
        letter: String?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?,
    )

    /** Back from the missing fields to the resumes, to choose another one. */
    fun toResumeList()

    /** The response is sent: the sheet closes. */
    fun toSuccess(motivation: Optional<DataResponseMotivation>)

    /** The vacancy already has the user's response ([visible]: it shows as sent): the sheet closes. */
    fun setVisibility(menuId: Int, visible: Boolean)

    /** A new resume, created for the response to the vacancy. */
    fun toCreateResume(vacancyData: ResponseVacancyData)

    /** The resume [resumeId], opened for the vacancy [vacancyId]. */
    fun toEditResume(
        resumeId: Int,
        vacancyId: Int,
        recommendationId: String?,
        letter: String?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?,
    )
}

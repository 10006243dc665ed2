package qb

import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeResponse
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResumeData

/**
 * The data the resume was created from, with the id the server gave the new resume.
 */
class GeocoderSearchLocationMapper(private val resumeData: WizardResumeData) :
    Function<ApiV4CreateResumeResponse, WizardResumeData> {
    override fun apply(response: ApiV4CreateResumeResponse): WizardResumeData = resumeData.copy(id = response.resumeId)
}

package router

import app.sdk.FlowTypeContainer
import java.util.Optional
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.resume.domain.models.SuccessCreateResumeDialogType
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep

/**
 * Navigation of the step-by-step resume creation, as its root screen uses it.
 */
interface CreateResumeFlowRouterInput {

    /** Goes back to the previous step of the flow. */
    fun goBack()

    /**
     * Opens the prompt to leave the flow, which tells how many steps are left and whether the
     * flow edits an existing resume.
     */
    fun openStep(stepsLeft: Int, isEditResume: Boolean)

    /** Goes on from a done step to the flow's next step; after the last one the flow is left. */
    fun proceed(step: CreateResumeRequiredStep, flow: FlowTypeContainer)

    /** Opens the sheet where the resume's visibility is chosen, under the step's button title. */
    fun openChooser(title: String)

    /** The resume is made: the flow closes onto the success sheet of this kind. */
    fun openSuccessDialog(dialogType: SuccessCreateResumeDialogType)

    /** The user-info step's city: the region suggester, its field starting with [query]. */
    fun openRegionSuggester(query: String?)

    /** The user-info step's citizenship: the country suggester, its field starting with [query]. */
    fun openCitizenshipSuggester(query: String?)

    /** A contact of the user-info step is sent a code: the screen where it is entered. */
    fun openEnterCode(data: EnterCodeData, type: TypeLogin)

    /** The autoresponse step turned autoresponse on for the new resume: the flow closes onto its success sheet. */
    fun showAutoresponseSuccess(data: AutoresponseResumeData, metadata: AutoresponseMetadata)

    /** The response with the new resume is sent: its motivation screen, when there is one; else the flow is left. */
    fun openResponseMotivation(motivation: Optional<DataResponseMotivation>)
}

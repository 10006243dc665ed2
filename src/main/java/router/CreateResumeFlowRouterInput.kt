package router

import app.sdk.FlowTypeContainer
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
}

/*
 * Turns each step of the step-by-step resume creation into a navigate call on BaseCoordinatorImpl,
 * passing its arguments as a Bundle under fixed key names. proceed walks the flow's ordered step
 * list to find the destination after the current step. goBack, the end of the step list and an
 * empty motivation all lead to canNavigateBack instead of opening a screen.
 */
package ru.melrivel.app2.navigation.resume.create

import androidx.core.os.bundleOf
import app.navigation.NavControllerProvider
import app.auth.contacts.ContactsConfirmFragmentArgs
import app.sdk.FlowTypeContainer
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import java.util.Optional
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.resume.domain.models.SuccessCreateResumeDialogType
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import router.CreateResumeFlowRouterInput
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

/**
 * Router of the step-by-step resume creation; it navigates in the flow's own graph, whose
 * controller the root screen attaches.
 */
class CreateResumeFlowRouterImpl(provider: NavControllerProvider) :
    BaseCoordinatorImpl(provider), CreateResumeFlowRouterInput {

    override fun goBack() {
        canNavigateBack()
    }

    /**
     * Both values go in one Bundle, and the destination receives them under exactly the keys
     * stepsLeft and isEditResume.
     */
    override fun openStep(stepsLeft: Int, isEditResume: Boolean) {
        navigate(
            R.id.createResumeCloseBottomSheetDialog,
            bundleOf("stepsLeft" to stepsLeft, "isEditResume" to isEditResume)
        )
    }

    /**
     * The next step is the one after the first occurrence of step in flow.steps. With steps [A, B,
     * C], B leads to C, while C gives index 3, which getOrNull turns into null, so canNavigateBack
     * runs. A step not in the list gives index -1 + 1 = 0 and leads to the first step, and an
     * empty list leads back.
     */
    override fun proceed(step: CreateResumeRequiredStep, flow: FlowTypeContainer) {
        val next = flow.steps.getOrNull(flow.steps.indexOf(step) + 1)
        if (next != null) navigate(next.destinationId) else canNavigateBack()
    }

    override fun openChooser(title: String) {
        navigate(R.id.resumeVisibilityBottomSheetDialog, bundleOf("title" to title))
    }

    override fun openSuccessDialog(dialogType: SuccessCreateResumeDialogType) {
        navigate(R.id.successCreateResumeBottomSheetDialog, bundleOf("dialogType" to dialogType))
    }

    /**
     * A null query is still put in the Bundle, as a null value under the key query.
     */
    override fun openRegionSuggester(query: String?) {
        navigate(R.id.createResumeRegionSuggesterFragment, bundleOf("query" to query))
    }

    override fun openCitizenshipSuggester(query: String?) {
        navigate(R.id.createResumeCitizenshipSuggesterFragment, bundleOf("query" to query))
    }

    override fun openEnterCode(data: EnterCodeData, type: TypeLogin) {
        // the app's contact confirmation (app_bottom); the flow's root hands its result to the step
        navigate(R.id.contactsConfirmFragment, ContactsConfirmFragmentArgs(data, type, null, true).toBundle())
    }

    override fun showAutoresponseSuccess(data: AutoresponseResumeData, metadata: AutoresponseMetadata) {
        navigate(
            R.id.successCreateAutoresponseBottomSheetDialogFragment,
            bundleOf("resumeData" to data, "autoresponseMetadata" to metadata)
        )
    }

    /**
     * Only a present motivation opens the screen, with the unwrapped value under motivationData.
     * An empty Optional leads back instead, so get is never called on it.
     */
    override fun openResponseMotivation(motivation: Optional<DataResponseMotivation>) {
        if (motivation.isPresent) {
            navigate(R.id.responseMotivationFragment, bundleOf("motivationData" to motivation.get()))
        } else canNavigateBack()
    }
}

package app.autoresponse

import androidx.core.os.bundleOf

import java.util.ArrayList

import app.navigation.NavControllerProvider

import autoresponse2.SuccessCreateAutoresponseBottomSheetArgs

import app.autoresponse6.AutoresponseNavigator

import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

internal class AutoresponseCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), AutoresponseNavigator {

    override fun openAutoresponseFlow(
        resumeData: AutoresponseResumeData,
        resumes: ArrayList<Resume>,
        source: AutoresponseSource
    ) {
        val soltaRaData = SoltaRaData.Autoresponse(
            resumeData = resumeData,
            resumes = resumes,
            source = source
        )
        // Starts the autoresponse flow at the setup screen, with resumes and source wrapped
        // together in one flow object.
        navigate(
            id = R.id.autoresponseSetupFragment,
            bundle = bundleOf(
                // The setup screen is opened without a question
                "question" to null,
                "soltaRaData" to soltaRaData
            )
        )
    }

    override fun openResumeSettings(resumeData: AutoresponseResumeData, source: AutoresponseSource) {
        navigate(
            id = R.id.autoresponseSettingsFragment,
            bundle = bundleOf(
                "resumeData" to resumeData,
                "autoresponseSource" to source
            )
        )
    }

    override fun openResumes(resumes: ArrayList<Resume>, source: AutoresponseSource) {
        navigate(
            id = R.id.autoresponseResumesFragment,
            bundle = bundleOf(
                "resumes" to resumes.toTypedArray(),
                "autoresponseSource" to source
            )
        )
    }

    override fun openResumeConfirm(resumeData: AutoresponseResumeData, source: AutoresponseSource) {
        navigate(
            id = R.id.autoresponseConfirmFragment,
            bundle = bundleOf(
                "resumeData" to resumeData,
                "autoresponseSource" to source
            )
        )
    }

    override fun openAutoresponseMetadata(
        data: AutoresponseResumeData?,
        metadata: AutoresponseMetadata
    ) {
        // With no resume data, nothing is opened and the metadata is dropped without any error.
        if (data != null) {
            // Builds the bundle through the generated args class, so the keys match what the
            // bottom sheet reads.
            val fragmentArgs = SuccessCreateAutoresponseBottomSheetArgs(data, metadata)
            navigate(
                id = R.id.successCreateAutoresponseBottomSheet,
                bundle = fragmentArgs.toBundle()
            )
        }
    }

    /**
     * Only the flow type is passed; the flow screen receives no resume data.
     */
    override fun openCreateSoltaRa(type: CreateSoltaRaType) {
        navigate(
            id = R.id.autoresponseCreateSoltaRaFragment,
            bundle = bundleOf("flowType" to type)
        )
    }
}

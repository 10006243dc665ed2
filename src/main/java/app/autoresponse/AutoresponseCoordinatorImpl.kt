/*
 * Routes events in the autoresponse flow to navigation destinations. Most overrides choose one
 * destination id, pack their arguments into a Bundle and pass both to the inherited navigate. This
 * class adds no fields, so its methods can be called in any order. trackAutoresponse is the only
 * one that may do nothing. sendAutoresponseBatch reuses the resume-list screen.
 */
package app.autoresponse

import androidx.core.os.bundleOf

import java.util.ArrayList

import app.navigation.NavControllerProvider

import autoresponse2.SuccessCreateAutoresponseBottomSheetDialogFragmentArgs
import ru.melrivel.app2.R

import app.autoresponse6.AutoresponseNavigator

import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseRequiredFieldInResume
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

internal class AutoresponseCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), AutoresponseNavigator {

    override fun showRequiredFields(
        resumeData: AutoresponseResumeData,
        fields: List<AutoresponseRequiredFieldInResume>,
        source: AutoresponseSource?
    ) {
        // SoltaRaData.Autoresponse must be a type that bundleOf accepts, such as Parcelable or
        // Serializable, or bundleOf throws IllegalArgumentException when the bundle is built.
        val soltaRaData = SoltaRaData.Autoresponse(
            resumeData = resumeData,
            autoresponseRequiredFieldsInResume = fields,
            autoresponseSource = source
        )
        // Starts the autoresponse flow at the resume screen, with the fields to fill and the source
        // wrapped together in one flow object.
        navigate(
            id = R.id.resumeFragment,
            bundle = bundleOf(
                // The resume screen is opened without a question
                "question" to null,
                "soltaRaData" to soltaRaData
            )
        )
    }

    /**
     * A success leads to the autoresponse settings screen, with the resume and its source under
     * separate keys.
     */
    override fun showAutoresponseSuccess(resumeData: AutoresponseResumeData, source: AutoresponseSource) {
        navigate(
            id = R.id.autoresponseSettingsFragment,
            bundle = bundleOf(
                "resumeData" to resumeData,
                "autoresponseSource" to source
            )
        )
    }

    /**
     * The list is converted to a typed array before bundling, so the destination reads an Array of
     * Resume, not a list. An empty list gives an empty array, and the screen still opens.
     */
    override fun sendAutoresponseList(resumes: ArrayList<Resume>, source: AutoresponseSource) {
        navigate(
            id = R.id.autoresponseChooseSingleResumeFragment,
            bundle = bundleOf(
                "resumes" to resumes.toTypedArray(),
                "autoresponseSource" to source
            )
        )
    }

    /**
     * An error uses the same two keys as showAutoresponseSuccess and differs only in destination,
     * so renaming a key here affects only the confirm screen.
     */
    override fun showAutoresponseError(resumeData: AutoresponseResumeData, source: AutoresponseSource) {
        navigate(
            id = R.id.autoresponseConfirmFragment,
            bundle = bundleOf(
                "resumeData" to resumeData,
                "autoresponseSource" to source
            )
        )
    }

    override fun trackAutoresponse(
        data: AutoresponseResumeData?,
        metadata: AutoresponseMetadata
    ) {
        // When data is null nothing is navigated, and metadata is dropped as well.
        if (data != null) {
            // Here the keys come from the args class through toBundle, not from string literals as
            // in the other methods.
            val fragmentArgs = SuccessCreateAutoresponseBottomSheetDialogFragmentArgs(data, metadata)
            navigate(
                id = R.id.successCreateAutoresponseBottomSheetDialogFragment,
                bundle = fragmentArgs.toBundle()
            )
        }
    }

    /**
     * The flow type is the only argument, stored under flowType, and it must also be a type that
     * bundleOf accepts.
     */
    override fun openCreateSoltaRa(type: CreateSoltaRaType) {
        navigate(
            id = R.id.autoresponseCreateSoltaRaFragment,
            bundle = bundleOf("flowType" to type)
        )
    }

    // The choice among the given resumes; the resume data is the one the caller had
    override fun sendAutoresponseBatch(data: AutoresponseResumeData, itemsList: ArrayList<Resume>, source: AutoresponseSource) =
        sendAutoresponseList(itemsList, source)

    override fun showHiddenFields(data: AutoresponseResumeData, source: AutoresponseSource?) {
        // Source may be null. bundleOf then stores the autoresponseSource key with a null value
        // rather than leaving the key out.
        navigate(R.id.hiddenFieldsAutoresponseCreateErrorDialog, bundleOf("resumeData" to data, "autoresponseSource" to source))
    }

    override fun showNotPublished(data: AutoresponseResumeData, source: AutoresponseSource?) {
        // Same argument layout as showHiddenFields; only the dialog destination differs.
        navigate(R.id.notPublishedAutoresponseCreateErrorDialog, bundleOf("resumeData" to data, "autoresponseSource" to source))
    }
}

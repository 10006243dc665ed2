/*
 * Turns resume-creation events into navigation calls through the base coordinator's navigate and
 * popBackStackTo, each method building the argument Bundle for one destination. Several methods
 * first pop the back stack up to and including the create-resume screen, so the next screen takes
 * its place. Objects put in bundles go in as Parcelable when their class implements it, otherwise
 * as Serializable, and the call fails with UnsupportedOperationException when the class implements
 * neither. navigateToRequiredStep picks the screen for the step that follows the current one in
 * the flow's ordered step list.
 */
package app.resume.create

import android.os.Bundle
import android.os.Parcelable
import app.auth.contacts.ContactsConfirmFragmentArgs
import app.dispatch.BundleFactory
import app.navigation.NavControllerProvider
import resume.create.CreateSoltaRa
import teltania.CountryRouter
import autoresponse2.SuccessCreateAutoresponseBottomSheetArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.resume.domain.models.SuccessCreateResumeDialogType
import ru.melrivel.plugin.abtest.AbTestSetting

class ResumeCreateCoordinator(
    private val router: NavControllerProvider,
    setting: AbTestSetting
) : BaseCoordinatorImpl(router), CountryRouter {
    override fun openStepsLeft(stepsLeft: Int, isEditResume: Boolean) {
        val bundle = Bundle()
        bundle.putInt("stepsLeft", stepsLeft)
        bundle.putBoolean("isEditResume", isEditResume)
        navigate(2131362235, bundle)
    }

    override fun openMotivation(responseMotivation: DataResponseMotivation) {
        // Both pops are inclusive, so neither the create-resume screen nor the second destination
        // is left on the stack beneath the motivation screen.
        popBackStackTo(destinationId = R.id.createResumeFragment, isInclusive = true)
        popBackStackTo(destinationId = 2131362977, isInclusive = true)
        val bundle = Bundle()
        // The check is on the declared class, not the instance, so the same branch is taken on
        // every call, and the Serializable cast runs only when the type implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(DataResponseMotivation::class.java)) {
            bundle.putParcelable("motivationData", responseMotivation)
        } else {
            // A type that is neither Parcelable nor Serializable cannot be stored in a Bundle, so
            // the call fails here before any navigation.
            if (!Serializable::class.java.isAssignableFrom(DataResponseMotivation::class.java)) {
                throw UnsupportedOperationException(
                    DataResponseMotivation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("motivationData", responseMotivation as Serializable)
        }
        navigate(2131362956, bundle)
    }

    override fun openAutoresponse(
        data: AutoresponseResumeData,
        metadata: AutoresponseMetadata
    ) {
        // The arguments come from the Args class's toBundle rather than from hand-written keys.
        navigate(2131362000, SuccessCreateAutoresponseBottomSheetArgs(data, metadata).toBundle())
    }

    override fun openSuccessDialog(type: SuccessCreateResumeDialogType) {
        // Unlike openMotivation, only the create-resume screen is popped before the dialog opens.
        popBackStackTo(destinationId = R.id.createResumeFragment, isInclusive = true)
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SuccessCreateResumeDialogType::class.java)) {
            bundle.putParcelable("dialogType", type)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SuccessCreateResumeDialogType::class.java)) {
                throw UnsupportedOperationException(
                    SuccessCreateResumeDialogType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("dialogType", type as Serializable)
        }
        navigate(2131363204, bundle)
    }

    /**
     * The next step is the element after currentStep in the flow's steps; with steps [A, B, C],
     * currentStep B gives C, while C or a step not in the list gives null.
     */
    override fun navigateToRequiredStep(currentStep: CreateResumeRequiredStep, createSoltaRa: CreateSoltaRa) {
        val steps = createSoltaRa.steps
        val currentIndex = steps.indexOf(currentStep)
        val nextStep: CreateResumeRequiredStep? =
            if (currentIndex != -1 && currentIndex + 1 < steps.size) steps[currentIndex + 1] else null
        // branches are keyed by the ordinal of the next step
        when (nextStep?.ordinal) {
            // Ordinals follow the declaration order of CreateResumeRequiredStep, so reordering its
            // constants changes which screen each step opens.
            4 -> navigate(2131363651)
            1 -> navigate(2131362853)
            3 -> navigate(2131363131)
            2 -> navigate(2131362404)
            // Only ordinal 0 carries an argument: the flow type of the whole flow, stored under
            // the same Parcelable-or-Serializable rule.
            0 -> {
                val flowType = createSoltaRa.flowType
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
                    bundle.putParcelable("flowType", flowType)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
                        throw UnsupportedOperationException(
                            CreateSoltaRaType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("flowType", flowType as Serializable)
                }
                navigate(2131363586, bundle)
            }
            6 -> navigate(2131362342)
            5 -> navigate(2131363037)
            7 -> navigate(2131361984)
            else -> {}
        }
    }

    /**
     * Navigates only when there is at least one sent login and the first one has a non-null type;
     * a null or empty list, or a null type, does nothing.
     */
    override fun openAutoresponseBanner(data: EnterCodeData) {
        data.sentLogins?.firstOrNull()?.type?.let { type ->
            navigate(
                2131362214,
                ContactsConfirmFragmentArgs(data, type, "autoresp_resume_creation_banner", true).toBundle()
            )
        }
    }

    /**
     * Only pops the back stack through the create-resume screen, inclusive; no loader state is
     * touched here.
     */
    override fun showLoader() {
        popBackStackTo(destinationId = R.id.createResumeFragment, isInclusive = true)
    }

    /**
     * openQueryByText builds the same query bundle but sends it to a different destination.
     */
    override fun openQueryResults(query: String) {
        navigate(2131362237, BundleFactory.create("query", query))
    }

    override fun openByButtonText(buttonText: String) {
        val bundle = Bundle()
        bundle.putString("buttonText", buttonText)
        navigate(2131362984, bundle)
    }

    override fun openQueryByText(query: String) {
        navigate(2131362234, BundleFactory.create("query", query))
    }
}

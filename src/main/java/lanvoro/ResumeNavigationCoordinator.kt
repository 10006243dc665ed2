package lanvoro

import android.os.Bundle
import android.os.Parcelable
import bundles.createIntBundle
import java.io.Serializable
import app.navigation.NavControllerProvider
import motivation.LanvoRoNavigator
import messages.AutoresponseMessageSource
import ru.melrivel.app2.features.lanvoro.domain.models.MotivationFieldRequired
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel

class ResumeNavigationCoordinator(navigationController: NavControllerProvider, private val messages: AutoresponseMessageSource) :
    BaseCoordinatorImpl(navigationController),
    LanvoRoNavigator {

    /**
     * All three resume sections take the same "resumeId" int argument; only the destination
     * differs.
     */
    fun openResumeSectionOne(resumeId: Int) =
        navigateWithDefaults(
            R.id.resumeSectionOne,
            resumeId.createIntBundle("resumeId")
        )

    fun openResumeSectionTwo(resumeId: Int) =
        navigateWithDefaults(
            R.id.resumeSectionTwo,
            resumeId.createIntBundle("resumeId")
        )

    fun openResumeSectionThree(resumeId: Int) =
        navigateWithDefaults(
            R.id.resumeSectionThree,
            resumeId.createIntBundle("resumeId")
        )

    /** The motivator of the model's field: the citizenship, skills or experience sheet. */
    override fun navigateTo(lanvoRo: MotivationNavigationModel) =
        navigateWithDefaults(
            when (lanvoRo.field) {
                MotivationFieldRequired.CITIZENSHIP -> R.id.citizenshipMotivationBottomSheetDialogFragment
                MotivationFieldRequired.SKILLS -> R.id.skillsMotivationBottomSheetDialogFragment
                MotivationFieldRequired.EXPERIENCE -> R.id.experienceMotivationBottomSheetDialogFragment
            },
            Bundle().apply {
                // The check is on the declared class, so the branch is fixed for the type; the
                // instance is never inspected.
                if (Parcelable::class.java.isAssignableFrom(MotivationNavigationModel::class.java)) {
                    putParcelable("lanvoRo", lanvoRo)
                } else {
                    // If the model is neither Parcelable nor Serializable, opening motivation
                    // details throws instead of navigating.
                    if (!Serializable::class.java.isAssignableFrom(MotivationNavigationModel::class.java)) {
                        throw UnsupportedOperationException(
                            MotivationNavigationModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // Reads back under the same "lanvoRo" key with the matching getter.
                    putSerializable("lanvoRo", lanvoRo as Serializable)
                }
            }
        )

    /** Back to [destinationId] where it is on a back stack, else off the motivator this navigator opened. */
    override fun navigateToDestination(destinationId: Int) {
        if (!popBackStackTo(destinationId, false)) closeMotivator()
    }

    /** The resume, in place of the motivator (which may stand in another controller than the resume's). */
    override fun navigateToResume(resumeId: Int) {
        closeMotivator()
        navigateWithDefaults(R.id.resumeFragment, resumeId.createIntBundle("resumeId"))
    }

    private fun closeMotivator() =
        listOf(R.id.citizenshipMotivationBottomSheetDialogFragment, R.id.skillsMotivationBottomSheetDialogFragment, R.id.experienceMotivationBottomSheetDialogFragment)
            .any { popBackStackTo(it, true) }

    override fun showError(errorRes: Int) = messages.showError(errorRes)

    override fun showStep(step: Int) = navigateWithDefaults(step)

    /** The motivators have no tabs or pages whose selection the navigator would keep. */
    override fun setSelectedItem(position: Int) = Unit
}

package lanvoro

import android.os.Bundle
import android.os.Parcelable
import bundles.createIntBundle
import java.io.Serializable
import app.navigation.NavControllerProvider
import motivation.LanvoRoNavigator
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel

class ResumeNavigationCoordinator(navigationController: NavControllerProvider) :
    BaseCoordinatorImpl(navigationController),
    LanvoRoNavigator {

    /**
     * All three resume sections take the same "resumeId" int argument; only the destination
     * differs.
     */
    override fun openResumeSectionOne(resumeId: Int) =
        navigateWithDefaults(
            resDestination = R.id.resumeSectionOne,
            extras = resumeId.createIntBundle("resumeId")
        )

    override fun openResumeSectionTwo(resumeId: Int) =
        navigateWithDefaults(
            resDestination = R.id.resumeSectionTwo,
            extras = resumeId.createIntBundle("resumeId")
        )

    override fun openResumeSectionThree(resumeId: Int) =
        navigateWithDefaults(
            resDestination = R.id.resumeSectionThree,
            extras = resumeId.createIntBundle("resumeId")
        )

    override fun openMotivation(lanvoRo: MotivationNavigationModel) =
        navigateWithDefaults(
            resDestination = R.id.motivationDetailsBottomSheetFragment,
            extras = Bundle().apply {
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
}

/*
 * Opens the motivation info screen and packs the navigation model into its arguments under the
 * "lanvoRo" key.
 */
package lanvoro

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.navigation.NavControllerProvider
import motivation.LanvoRoRouter
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel

class LanvoRoCoordinator(navigationController: NavControllerProvider) :
    BaseCoordinatorImpl(navigationController),
    LanvoRoRouter {
    override fun openMotivationDetails(lanvoRo: MotivationNavigationModel) {
        navigateWithDefaults(
            resDestination = R.id.motivationInfoFragment,
            extras = Bundle().apply {
                // The check is made on the declared class, not the instance. A Parcelable model is
                // put as Parcelable, otherwise a Serializable one as Serializable. A class that is
                // neither throws UnsupportedOperationException before any navigation happens.
                if (Parcelable::class.java.isAssignableFrom(MotivationNavigationModel::class.java)) {
                    putParcelable("lanvoRo", lanvoRo)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(MotivationNavigationModel::class.java)) {
                        throw UnsupportedOperationException(
                            MotivationNavigationModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // Stored under "lanvoRo", the same key used by the other motivation
                    // destinations.
                    putSerializable("lanvoRo", lanvoRo as Serializable)
                }
            }
        )
    }
}

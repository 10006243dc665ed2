/*
 * Routes the resume position flow to three screens. Each method builds a Bundle of arguments and
 * hands it, with a destination id, to the base coordinator's navigateWithDefaults.
 */
package lanvoro

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.navigation.NavControllerProvider
import motivation.ResumeNavigator
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel

class ResumePositionCoordinator(navController: NavControllerProvider) :
    BaseCoordinatorImpl(navController),
    ResumeNavigator {

    override fun openPosition(resumeId: Int, desiredPositionId: String?) {
        val args = Bundle().apply {
            putInt("resumeId", resumeId)
            // desiredPositionId may be null; putString stores the null, so the receiving screen
            // reads the position back as null.
            putString("position", desiredPositionId)
        }
        navigateWithDefaults(
            resDestination = R.id.resumePositionFragment,
            extras = args
        )
    }

    override fun openExperience(resumeId: Int, experienceId: Int) {
        val args = Bundle().apply {
            putInt("resumeId", resumeId)
            // The experienceId parameter is stored under the "experienceIndex" key, so the
            // receiving screen must read it by that key.
            putInt("experienceIndex", experienceId)
        }
        navigateWithDefaults(
            resDestination = R.id.resumeAdvantageFragment,
            extras = args
        )
    }

    override fun openMotivationEditor(lanvoRo: MotivationNavigationModel) {
        val args = Bundle().apply {
            // The choice is made by the declared class: Parcelable first, then Serializable. A
            // class that is neither throws UnsupportedOperationException, and no navigation
            // happens.
            if (Parcelable::class.java.isAssignableFrom(MotivationNavigationModel::class.java)) {
                putParcelable("lanvoRo", lanvoRo)
            } else {
                if (!Serializable::class.java.isAssignableFrom(MotivationNavigationModel::class.java)) {
                    throw UnsupportedOperationException(
                        MotivationNavigationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable("lanvoRo", lanvoRo as Serializable)
            }
        }
        navigateWithDefaults(
            resDestination = R.id.motivationEditorFragment,
            extras = args
        )
    }

}

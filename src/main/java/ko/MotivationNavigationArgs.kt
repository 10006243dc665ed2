/*
 * Turns a SavedStateHandle entry into a motivator's typed argument and fails fast when the entry
 * is absent.
 */
package ko

import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel

/**
 * A motivator's argument: the motivation model its navigator puts under "lanvoRo".
 */
class MotivationNavigationArgs(val navigationModel: MotivationNavigationModel) {
    companion object {
        @JvmStatic
        fun from(handle: SavedStateHandle): MotivationNavigationArgs =
            MotivationNavigationArgs(
                handle.get<MotivationNavigationModel>("lanvoRo")
                    ?: throw IllegalArgumentException("Required argument \"lanvoRo\" is missing")
            )
    }
}

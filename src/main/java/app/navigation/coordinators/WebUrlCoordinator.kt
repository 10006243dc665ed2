/*
 * Handles web navigation requests by opening the resume web destination with the given url under
 * the url key. It holds no state.
 */
package app.navigation.coordinators

import androidx.core.os.bundleOf
import app.navigation.NavControllerProvider
import web.WebNavigation
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

class WebUrlCoordinator(navControllerProvider: NavControllerProvider): BaseCoordinatorImpl(navControllerProvider),
    WebNavigation {
    override fun openWebUrl(url: String) {
        navigate(
            R.id.resumeWebFragment, arguments = bundleOf(
                "url" to url
            )
        )
    }

}

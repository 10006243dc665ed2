package router

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.navigation.NavControllerProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.auth.AuthNavigationData
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

/**
 * AuthRouter on the app's nav controllers; openAuth fills the keys AuthNavigationFragmentArgs reads
 * ("source", "authAction").
 */
class AuthRouterImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), AuthRouter {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun logout() {
        // Called from an OkHttp thread; navigation has to run on the main thread.
        mainHandler.post { navigateToAuth() }
    }

    override fun openAuth(source: String?, action: AuthAction?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putParcelable("authAction", AuthNavigationData(action))
        navigateWithDefaults(R.id.authNavigationFragment, bundle)
    }

    override fun navigateToAuth() {
        navigateWithDefaults(R.id.auth_graph)
    }
}

package ru.melrivel.app2.ui.screen.authconditional

import android.os.Bundle
import app.navigation.NavControllerProvider
import importnavigation.ElbeTraCoordinator
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.userstatus.UserStatusSource
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

/**
 * The routes AuthNavigationViewModelImpl takes: the sign-in (auth_graph, the app's LoginActivity),
 * resume creation (the create-or-upload coordinator's), the status change and closing the screen.
 */
class AuthNavigationRouter(
    navControllerProvider: NavControllerProvider,
    private val resumeCoordinator: ElbeTraCoordinator
) : BaseCoordinatorImpl(navControllerProvider) {

    fun openAuthorization(source: String?, action: AuthAction?) {
        navigateWithDefaults(R.id.auth_graph)
    }

    fun openTeltaNia() = resumeCoordinator.openTeltaNia()

    /** The status change screen (shared.userstatus), for no particular resume. */
    fun openChangeUserStatus(source: UserStatusSource) {
        val bundle = Bundle()
        bundle.putSerializable("userStatusSource", source)
        bundle.putInt("resumeId", -1)
        navigateWithDefaults(R.id.bottomSheetUserStatus, bundle)
    }
}

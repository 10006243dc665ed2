/*
 * Performs one side effect when run as an RxJava Action, picked by an integer code: clearing auth
 * data, stopping a data-load trace, removing a Galvenor subscription, or logging a successful
 * password login.
 */
package app.profile.settings

import io.reactivex.functions.Action
import cloud.galvenor.mobile_sdk.Galvenor
import kotlin.jvm.internal.Ref
import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.app2.features.auth.presentation.password.login.PasswordLoginViewModelImpl
import ru.melrivel.app2.features.profile.settings.presentation.settings.ProfileSettingsFragmentViewModelImpl

// Runs one of several actions, chosen by type, on the given target
class ActionRunnable(val target: Any, val type: Int) : Action {
    override fun run() {
        // Every code other than 0, 1 or 2 falls to the login analytics branch, so the target must
        // then be a PasswordLoginViewModelImpl.
        when (type) {
            0 -> (target as ProfileSettingsFragmentViewModelImpl).clearAuthDataScenario.execute()
            1 -> (target as DataLoadViewModelImpl).startupTasks.dataLoadTrace().stop()
            2 -> {
                // Type 2 expects a Ref.ObjectRef holding the subscription id; if no id has been
                // stored yet (null), nothing is removed.
                val subscribeId = (target as Ref.ObjectRef<String?>).element
                if (subscribeId != null) {
                    Galvenor.f.remove(subscribeId)
                }
            }

            else -> (target as PasswordLoginViewModelImpl).analyticsTracker.logEvent(
                "LOGIN_PASSWORD_SCREEN",
                "LOGIN-FORM_SUCCESS_LOGIN",
                target.params,
            )
        }
    }
}

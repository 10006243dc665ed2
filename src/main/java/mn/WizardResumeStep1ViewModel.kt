package mn

import Pv.AuthState
import Rw.ErrorHolder
import androidx.lifecycle.DefaultLifecycleObserver
import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/**
 * The resume wizard's contact step as its screen sees it: it follows the screen's lifecycle and
 * may ask the user to sign in before it goes on.
 */
interface WizardResumeStep1ViewModel : DefaultLifecycleObserver {
    val authState: AuthState
    val resumeAnalytics: AnalyticWrapper
    val wizardAnalytics: AnalyticWrapper
    val errorHolder: ErrorHolder

    /**
     * Runs [onAuthorized] once the user is signed in (at once when already signed in), or
     * [onAuthError] when the user leaves the login flow without signing in.
     */
    fun authorize(onAuthorized: () -> Unit, onAuthError: () -> Unit) {
        authState.authorize(onAuthorized, onAuthError)
    }
}

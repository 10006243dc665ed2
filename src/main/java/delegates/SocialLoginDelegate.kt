package delegates

import android.content.Intent
import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivity

/**
 * One social network's login flow, run by SocialAuthActivity: it starts the login, gets the
 * activity results and reports the outcome through the three callbacks the activity sets.
 */
abstract class SocialLoginDelegate<T> {

    lateinit var onSuccess: (T) -> Unit
    lateinit var onError: (Throwable) -> Unit
    lateinit var onCanceled: () -> Unit

    abstract fun startLogin(activity: SocialAuthActivity)

    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Called when the activity is destroyed; delegates that hold resources free them here.
     */
    open fun release() {
    }
}

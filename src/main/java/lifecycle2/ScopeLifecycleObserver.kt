/*
 * Closes a Koin scope when the observed owner reaches the event chosen at construction. Both
 * handlers check that event, so only the ON_STOP or the ON_DESTROY handler closes the scope.
 * getKoin returns the global Koin application.
 */
package lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.koin.KoinAware
import org.koin.core.KoinApplication
import org.koin.core.scope.Scope
import kotlin.Suppress

@Suppress
class ScopeLifecycleObserver(
    val event: Lifecycle.Event,
    val target: LifecycleOwner,
    val scope: Scope
) : LifecycleObserver, KoinAware {
    override fun getKoin(): KoinApplication = KoinAware.KoinAccess.getGlobalKoin()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (event == Lifecycle.Event.ON_DESTROY) {
            scope.close()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (event == Lifecycle.Event.ON_STOP) {
            scope.close()
        }
    }
}

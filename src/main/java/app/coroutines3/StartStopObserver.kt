/*
 * Lifecycle observer that logs a marker and then runs the start or stop callback each time the
 * owner reaches onStart or onStop; it acts only once added to a Lifecycle.
 */
package app.coroutines3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.logging3.Logger2

class StartStopObserver(
    private val onStartAction: () -> Unit,
    private val onStopAction: () -> Unit,
    private val logger: Logger2
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        logger.log(">>>>> ON_START EXECUTE <<<<")
        onStartAction()
    }

    override fun onStop(owner: LifecycleOwner) {
        logger.log(">>>>> ON_STOP EXECUTE <<<<")
        onStopAction()
    }
}

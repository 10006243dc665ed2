/*
 * Keeps a binding built from a receiver by initializer. Through ClearOnDestroyLifecycleObserver,
 * it sets the binding to null once the lifecycle is destroyed.
 */
package ru.melrivel.app2.components.ui.viewbinding

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Holds a view binding created by [initializer] and drops it once the observed lifecycle is destroyed.
 */
abstract class LifecycleViewBindingProperty<R : Any, T : ViewBinding>(
    val initializer: (R) -> T
) {
    var viewBinding: T? = null

    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }

    class ClearOnDestroyLifecycleObserver(private val property: LifecycleViewBindingProperty<*, *>) :
        DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            // Clearing is posted to the main looper, so code still running in this destroy pass
            // can use the binding. If the post is refused, the binding is cleared at once.
            val isInHandler = mainHandler.post {
                property.viewBinding = null
            }
            if (!isInHandler) {
                property.viewBinding = null
            }
        }
    }
}

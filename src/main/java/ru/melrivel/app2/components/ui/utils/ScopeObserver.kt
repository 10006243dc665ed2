/*
 * Closes a Koin scope when the observed lifecycle reaches the chosen event. Both callbacks fire,
 * but only the one matching the event closes the scope, so an event other than ON_STOP or
 * ON_DESTROY never closes it.
 */
package ru.melrivel.app2.components.ui.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class ScopeObserver(
    val event: Lifecycle.Event,
    val target: Any,
    val scope: Scope
) : LifecycleObserver, KoinComponent {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (event == Lifecycle.Event.ON_STOP) {
            scope.close()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (event == Lifecycle.Event.ON_DESTROY) {
            scope.close()
        }
    }
}

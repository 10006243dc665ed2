/*
 * Holds a NavController and a Lifecycle by weak reference, so a stored pair keeps neither of them
 * alive.
 */
package ru.melrivel.app2.components.navigation.provider

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import java.lang.ref.WeakReference

internal data class NavControllerLifecycle(
    private val weakNavController: WeakReference<NavController>,
    private val weakLifecycle: WeakReference<Lifecycle>
) {
    /**
     * Null once the Lifecycle has been garbage-collected.
     */
    val lifecycle: Lifecycle?
        get() = weakLifecycle.get()
    val navController: NavController?
        get() = weakNavController.get()

}

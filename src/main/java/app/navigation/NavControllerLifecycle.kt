/*
 * Holds a NavController and a Lifecycle through weak references, so this pair never keeps either
 * one alive.
 */
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import java.lang.ref.WeakReference

data class NavControllerLifecycle(
    val weakNavController: WeakReference<NavController>,
    val weakLifecycle: WeakReference<Lifecycle>,
)

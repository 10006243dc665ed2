/*
 * Reports whether the lifecycle the provider maps to a NavController is at least RESUMED; an
 * unknown controller gives false.
 */
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController

fun NavControllerProvider.isLifecycleResumed(navController: NavController): Boolean =
    lifecycleFor(navController)?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false

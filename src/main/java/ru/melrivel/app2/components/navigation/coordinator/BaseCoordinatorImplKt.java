/*
 * Checks whether the Lifecycle that the provider reports for a NavController has reached the
 * RESUMED state.
 */
package ru.melrivel.app2.components.navigation.coordinator;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;

import ru.melrivel.app2.components.navigation.provider.NavControllerProvider;

public final class BaseCoordinatorImplKt {

    public static final boolean _access$isResumed(NavControllerProvider provider, NavController controller) {
        Lifecycle lifecycle = provider.getLifecycle(controller);
        // Starts as false, so a controller with no known lifecycle, or a lifecycle with no state,
        // counts as not resumed.
        boolean resumed = false;
        if (lifecycle != null) {
            Lifecycle.State currentState = lifecycle.getCurrentState();
            if (currentState != null) {
                resumed = currentState.isAtLeast(Lifecycle.State.RESUMED);
            }
        }
        return resumed;
    }
}

/*
 * Publishes navigation requests as LiveData of NavType ints; navEvent raises one, and reset is
 * offered alongside.
 */
package ru.melrivel.app2.shared.handlers.navigation;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface NavigationHandler {

    @NotNull
    LiveData<Integer> getNavEventData();

    void navEvent(@NavType int navType);

    void reset();
}

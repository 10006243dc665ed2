/*
 * Contract for registering a NavController together with its Lifecycle, and for removing it again
 * by the controller alone.
 */
package ru.melrivel.app2.components.navigation.provider;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;

import org.jetbrains.annotations.NotNull;

public interface StoreNavController {

    void addNavController(@NotNull NavController controller, @NotNull Lifecycle lifecycle);

    void removeNavController(@NotNull NavController controller);
}

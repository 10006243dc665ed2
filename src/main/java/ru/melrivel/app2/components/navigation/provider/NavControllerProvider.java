/*
 * Looks up NavControllers, either the last one or one by integer id, and the Lifecycle tied to a
 * controller. All three lookups may return null.
 */
package ru.melrivel.app2.components.navigation.provider;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NavControllerProvider {

    @Nullable
    NavController provideLast();

    @Nullable
    NavController provide(int id);

    @Nullable
    Lifecycle getLifecycle(@NotNull NavController controller);
}

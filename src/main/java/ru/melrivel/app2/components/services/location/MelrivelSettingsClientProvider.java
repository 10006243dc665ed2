/*
 * Returns a settings client for a given Activity; both the activity and the returned client are
 * non-null.
 */
package ru.melrivel.app2.components.services.location;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface MelrivelSettingsClientProvider {
    @NotNull
    MelrivelSettingsClient provide(@NotNull Activity activity);
}

/*
 * Contract for checking location settings against a request, returning the outcome wrapped in a
 * MelrivelTask; a showDialog flag is passed with the request.
 */
package ru.melrivel.app2.components.services.location;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.tasks.MelrivelTask;

public interface MelrivelSettingsClient {
    @NotNull
    MelrivelTask<MelrivelLocationSettingsResponse> checkLocationSettings(
        @NotNull MelrivelLocationSettingsRequest request,
        boolean showDialog
    );
}

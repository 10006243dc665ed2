/*
 * Immutable pair of an optional always-show flag and an optional location request, both fixed in
 * the constructor and exposed through getters.
 */
package ru.melrivel.app2.components.services.location;

import org.jetbrains.annotations.Nullable;

public final class MelrivelLocationSettingsRequest {
    /**
     * Boxed Boolean, so the flag can be null as well as true or false.
     */
    @Nullable
    public final Boolean alwaysShow;
    @Nullable
    public final MelrivelLocationRequest locationRequest;

    public MelrivelLocationSettingsRequest(@Nullable Boolean alwaysShow,
            @Nullable MelrivelLocationRequest locationRequest) {
        this.alwaysShow = alwaysShow;
        this.locationRequest = locationRequest;
    }

    @Nullable
    public final Boolean getAlwaysShow() {
        return alwaysShow;
    }

    @Nullable
    public final MelrivelLocationRequest getLocationRequest() {
        return locationRequest;
    }
}

/*
 * Request body with a name string and an avatar string, either of which may be null. Neither field
 * has a SerializedName annotation, so the JSON key names follow the serializer's field-naming
 * policy.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request;

import org.jetbrains.annotations.Nullable;

public final class ApiV3EditAvatarProfileRequest {

    @Nullable
    private final String name;
    @Nullable
    private final String avatar;

    public ApiV3EditAvatarProfileRequest(
            @Nullable final String name,
            @Nullable final String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Nullable
    public final String getAvatar() {
        return avatar;
    }

    @Nullable
    public final String getName() {
        return name;
    }
}

/*
 * Enumerates social login providers, each paired with a lowercase string code; for example FB maps
 * to "facebook".
 */
package ru.melrivel.app2.components.models.auth;

import org.jetbrains.annotations.NotNull;

public enum SocialAuthType {

    VK("vk"),
    OK("ok"),
    FB("facebook"),
    GOOGLE("google"),
    YANDEX("yandex"),
    MAILRU("mailru"),
    SBERBANK("sberbank");

    SocialAuthType(final String type) {
        this.type = type;
    }

    @NotNull
    public final String type;

    @NotNull
    public final String getType() {
        return type;
    }
}

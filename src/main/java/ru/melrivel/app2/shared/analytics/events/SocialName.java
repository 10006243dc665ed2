/*
 * Holds short code strings as constants with one INSTANCE. Several values are not the lower-cased
 * field name, for example FACEBOOK holds fb, so read the literal rather than deriving it.
 */
package ru.melrivel.app2.shared.analytics.events;

import org.jetbrains.annotations.NotNull;

public final class SocialName {
    @NotNull
    public static final String MAIL_RU = "mailru";
    @NotNull
    public static final String GOOGLE = "google";
    @NotNull
    public static final String OK = "ok";
    @NotNull
    public static final String FACEBOOK = "fb";
    @NotNull
    public static final String VK = "vk";
    @NotNull
    public static final String SBER_ID = "sberbank";
    @NotNull
    public static final String YANDEX = "yandex";
    @NotNull
    public static final SocialName INSTANCE = new SocialName();

    private SocialName() {
    }
}

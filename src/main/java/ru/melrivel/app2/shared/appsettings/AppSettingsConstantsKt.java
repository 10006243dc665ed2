/*
 * Collects public string constants that name settings fields such as tokens, keys and client ids.
 * Code that uses these constants gets the string value as its key, so renaming a constant is
 * harmless, but changing a value changes the key every user receives.
 */
package ru.melrivel.app2.shared.appsettings;

import org.jetbrains.annotations.NotNull;

public final class AppSettingsConstantsKt {
    @NotNull
    public static final String APP_SETTINGS_YANDEX_APP_METRICA = "yandex_app_token";
    @NotNull
    public static final String APP_SETTINGS_FIELD_CAPTCHA_ANDROID_TOKEN = "captcha_android_token";
    @NotNull
    public static final String APP_SETTINGS_FIELD_FACEBOOK_CLIENT_ID = "social_facebook_token";
    @NotNull
    public static final String APP_SETTINGS_FIELD_VK_ID = "social_vk_token";
    @NotNull
    public static final String APP_SETTINGS_FIELD_YANDEX_MAP_KIT_CLIENT_ID = "yandex_map_token";
    @NotNull
    public static final String APP_SETTINGS_FIELD_SBER_CLIENT_ID = "sberbank_client_id";
    @NotNull
    public static final String APP_SETTINGS_APPS_FLYER_KEY = "appsflyer_key";
}

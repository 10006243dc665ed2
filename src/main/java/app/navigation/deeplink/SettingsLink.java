/*
 * Link with no data; INSTANCE is a shared object compared by identity.
 */
package app.navigation.deeplink;

public final class SettingsLink extends LinkData {
    public static final SettingsLink INSTANCE = new SettingsLink();
}

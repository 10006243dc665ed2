/*
 * Link without data; INSTANCE is a shared object compared by identity.
 */
package app.navigation.deeplink;

public final class NotificationsLink extends LinkData {
    public static final NotificationsLink INSTANCE = new NotificationsLink();
}

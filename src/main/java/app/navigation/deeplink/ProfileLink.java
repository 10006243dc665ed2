/*
 * Link with no fields; INSTANCE is the one shared object, equal only to itself.
 */
package app.navigation.deeplink;

public final class ProfileLink extends LinkData {
    public static final ProfileLink INSTANCE = new ProfileLink();
}

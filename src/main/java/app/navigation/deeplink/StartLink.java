/*
 * Link carrying nothing; INSTANCE is the single shared object, and equals is not overridden.
 */
package app.navigation.deeplink;

public final class StartLink extends LinkData {
    public static final StartLink INSTANCE = new StartLink();
}

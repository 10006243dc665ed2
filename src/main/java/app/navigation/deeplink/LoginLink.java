/*
 * Stateless link; INSTANCE is one shared object, and equals is not overridden.
 */
package app.navigation.deeplink;

public final class LoginLink extends LinkData {
    public static final LoginLink INSTANCE = new LoginLink();
}

/*
 * Link carrying no data; INSTANCE is the shared object, equal only to itself.
 */
package app.navigation.deeplink;

public final class HomeLink extends LinkData {
    public static final HomeLink INSTANCE = new HomeLink();
}

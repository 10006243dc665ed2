/*
 * Stateless link; INSTANCE is one shared object, equal only to itself.
 */
package app.navigation.deeplink;

public final class SearchLink extends LinkData {
    public static final SearchLink INSTANCE = new SearchLink();
}

/*
 * Link with no data; INSTANCE is one shared object, and equality is by identity.
 */
package app.navigation.deeplink;

public final class ChatLink extends LinkData {
    public static final ChatLink INSTANCE = new ChatLink();
}

/*
 * Stateless link; INSTANCE is a single shared object compared by identity.
 */
package app.navigation.deeplink;

public final class ContactsLink extends LinkData {
    public static final ContactsLink INSTANCE = new ContactsLink();
}

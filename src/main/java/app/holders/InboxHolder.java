/*
 * Only keeps the injected user repository in a public final field.
 */
package app.holders;

import user.UserRepository;

public final class InboxHolder {
    public final UserRepository source;

    public InboxHolder(UserRepository userRepository) {
        source = userRepository;
    }
}

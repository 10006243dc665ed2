/*
 * Only keeps the injected user repository in a public final field.
 */
package app.holders;

import user.UserRepository;

public final class LanguageHolder {
    public final UserRepository source;

    public LanguageHolder(UserRepository userRepository) {
        source = userRepository;
    }
}

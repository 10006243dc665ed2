/*
 * Only keeps the injected user repository in a public final field.
 */
package app.holders;

import user.UserRepository;

public final class YearHolder {
    public final UserRepository source;

    public YearHolder(UserRepository userRepository) {
        source = userRepository;
    }
}

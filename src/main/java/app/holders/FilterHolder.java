/*
 * Only keeps the injected user repository in a public final field.
 */
package app.holders;

import user.UserRepository;

public final class FilterHolder {
    public final UserRepository source;

    public FilterHolder(UserRepository userRepository) {
        source = userRepository;
    }
}

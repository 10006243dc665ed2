/*
 * Only keeps the injected user repository in a public final field.
 */
package app.holders;

import user.UserRepository;

public final class BannerHolder {
    public final UserRepository source;

    public BannerHolder(UserRepository userRepository) {
        source = userRepository;
    }
}

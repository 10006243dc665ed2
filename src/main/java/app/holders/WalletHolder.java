/*
 * Keeps the injected user repository and exposes it both as a public field and through
 * getRepository.
 */
package app.holders;

import user.UserRepository;

public final class WalletHolder {
    public final UserRepository source;

    public WalletHolder(UserRepository userRepository) {
        source = userRepository;
    }

    public UserRepository getRepository() {
        return source;
    }
}

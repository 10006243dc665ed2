/*
 * Only keeps the injected user repository in a public final field.
 */
package app.holders;

import user.UserRepository;

public final class PaymentHolder {
    public final UserRepository source;

    public PaymentHolder(UserRepository userRepository) {
        source = userRepository;
    }
}

/*
 * Wraps a single login repository in a final field, assigned once by the constructor.
 */
package app.di;

import ru.melrivel.app2.features.auth.domain.repository.LoginRepository;

public final class ResolverWrapper {
    public final LoginRepository delegate;

    public ResolverWrapper(LoginRepository delegate) {
        this.delegate = delegate;
    }
}

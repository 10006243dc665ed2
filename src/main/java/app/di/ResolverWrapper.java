package app.di;

import login.LoginRepository;

/**
 * Holds a LoginRepository so it can be injected under its own type.
 */
public final class ResolverWrapper {
    public final LoginRepository delegate;

    public ResolverWrapper(LoginRepository delegate) {
        this.delegate = delegate;
    }
}

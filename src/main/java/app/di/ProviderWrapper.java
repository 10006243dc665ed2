package app.di;

import login.LoginRepository;

/**
 * Holds a LoginRepository so it can be injected under its own type.
 */
public final class ProviderWrapper {
    public final LoginRepository delegate;

    public ProviderWrapper(LoginRepository delegate) {
        this.delegate = delegate;
    }
}

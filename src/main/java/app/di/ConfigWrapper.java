package app.di;

import login.LoginRepository;

/**
 * Holds a LoginRepository so it can be injected under its own type.
 */
public final class ConfigWrapper {
    public final LoginRepository delegate;

    public ConfigWrapper(LoginRepository delegate) {
        this.delegate = delegate;
    }
}

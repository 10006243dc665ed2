package app.di;

import login.LoginRepository;

/**
 * Holds a LoginRepository so it can be injected under its own type.
 */
public final class StorageWrapper {
    public final LoginRepository delegate;

    public StorageWrapper(LoginRepository delegate) {
        this.delegate = delegate;
    }
}

/*
 * Holds a single login repository in a final field, set once at construction.
 */
package app.di;

import ru.melrivel.app2.features.auth.domain.repository.LoginRepository;

public final class ConfigWrapper {
    public final LoginRepository delegate;

    public ConfigWrapper(LoginRepository delegate) {
        this.delegate = delegate;
    }
}

package app.di4;

import org.koin.core.scope.Scope;

public interface ModuleConfigurer {
    /**
     * Called with a Koin scope so an implementation can set up its bindings in it.
     */
    void configure(Scope scope);
}

package app.di4;

import org.koin.core.scope.Scope;
import org.koin.core.scope.ScopeCallback;

public interface ModuleConfigurer extends ScopeCallback {
    /**
     * Called with a Koin scope so an implementation can set up its bindings in it.
     */
    void configure(Scope scope);

    /** Registered on a scope, the configurer runs when that scope closes. */
    @Override
    default void onScopeClose(Scope scope) {
        configure(scope);
    }
}

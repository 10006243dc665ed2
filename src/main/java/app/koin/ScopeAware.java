/*
 * Extends KoinAware with access to a Koin Scope besides the application.
 */
package app.koin;

import org.koin.core.scope.Scope;

public interface ScopeAware extends KoinAware {
    Scope getScope();
}

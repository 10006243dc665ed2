package scoping

import app.koin.ScopeAware
import org.koin.core.scope.Scope

/**
 * Links the component's own scope to [scope], so its lookups fall through to that scope.
 */
fun <T : ScopeAware> T.aroundScope(scope: Scope): T {
    getScope().linkTo(scope)
    return this
}

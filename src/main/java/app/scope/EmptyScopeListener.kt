/*
 * Implements ModuleConfigurer with a configure that leaves the Koin scope unchanged.
 */
package app.scope

import app.di4.ModuleConfigurer
import org.koin.core.scope.Scope

class EmptyScopeListener : ModuleConfigurer {
    override fun configure(scope: Scope) {}
}

/*
 * Builds a ProfileViewModel from the LegacyStorage resolved from the Koin scope; parameters passed
 * at resolution are ignored.
 */
package app.di2

import app.secure.LegacyStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileViewModel

object ViewModelProfileDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return ProfileViewModel(scope.get<LegacyStorage>())
    }
}

/*
 * Creates a FlowViewModel whose only constructor argument is the LegacyStorage resolved from the
 * given Koin scope.
 */
package app.di2

import app.secure.LegacyStorage
import app.viewmodel3.FlowViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun ViewModelDefinition(scope: Scope, params: ParametersHolder): FlowViewModel {
    return FlowViewModel(
        scope.get<LegacyStorage>()
    )
}

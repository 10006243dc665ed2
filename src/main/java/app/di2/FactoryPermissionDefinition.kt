/*
 * Wraps an OnboardingFlow resolved from the Koin scope in a new SourceWrapper; the
 * ParametersHolder is not read.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import startup.OnboardingFlow
import wrappers.SourceWrapper

object FactoryPermissionDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return SourceWrapper(scope.get<OnboardingFlow>())
    }
}

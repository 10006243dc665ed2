package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile2.SessionProfile
import startup.StartupTask

object FactoryStartupDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * SessionProfile is fetched before construction, so a missing SessionProfile definition makes
     * this factory throw even though StartupTask takes no arguments.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Resolved for its side effect only; the instance itself is not passed on.
        scope.get<SessionProfile>()
        return StartupTask()
    }
}

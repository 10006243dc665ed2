package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.resume.create.domain.scenario.GetAndSaveResumeScenario

/**
 * Assembles a GetAndSaveResumeScenario from seven scope lookups. Each get infers its type from the
 * constructor parameter it fills, so no type is written out at these calls.
 */
object GetAndSaveResumeScenarioDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GetAndSaveResumeScenario(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}

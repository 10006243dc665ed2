package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resumedraft.SalaryDraftUseCase

/**
 * Builds a SalaryDraftUseCase from one scope-resolved argument plus a fixed 0, which is never
 * taken from the definition parameters.
 */
object SalaryDraftUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SalaryDraftUseCase(scope.get(), 0)
    }
}

/*
 * Supplies Koin with a CitizenshipDraftUseCase whose one constructor argument is looked up in the
 * scope by type; the definition parameters are never read.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resumedraft.CitizenshipDraftUseCase

object CitizenshipDraftUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return CitizenshipDraftUseCase(scope.get())
    }
}

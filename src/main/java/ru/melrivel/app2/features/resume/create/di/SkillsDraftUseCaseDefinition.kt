package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resumedraft.SkillsDraftUseCase

/**
 * Creates a SkillsDraftUseCase whose single dependency is looked up in the Koin scope by inferred
 * type; the passed parameters are ignored.
 */
object SkillsDraftUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SkillsDraftUseCase(scope.get())
    }
}

package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resumedraft.PhotoDraftUseCase

/**
 * Builds a PhotoDraftUseCase whose single argument is resolved from the Koin scope by inferred
 * type; the definition parameters are never read.
 */
object PhotoDraftUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return PhotoDraftUseCase(scope.get())
    }
}

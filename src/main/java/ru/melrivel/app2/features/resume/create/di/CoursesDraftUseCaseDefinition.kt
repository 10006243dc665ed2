/*
 * Builds a CoursesDraftUseCase whose one argument is resolved from the Koin scope by the
 * constructor's declared type; the parameters go unused.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resumedraft.CoursesDraftUseCase

object CoursesDraftUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return CoursesDraftUseCase(scope.get())
    }
}

package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.resume.create.data.repository.ResumeDataRepositoryImpl

/**
 * Builds a ResumeDataRepositoryImpl through its no-argument constructor, so this definition pulls
 * nothing from the scope and leaves the parameters untouched.
 */
object ResumeDataRepositoryImplDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ResumeDataRepositoryImpl()
    }
}

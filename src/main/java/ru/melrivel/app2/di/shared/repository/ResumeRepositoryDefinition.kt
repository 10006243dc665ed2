/*
 * Supplies ResumeRepositoryImpl to Koin, built on the "API_V4" instance; the ParametersHolder
 * argument is ignored and one instance is shared.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.resume.create.data.repository.ResumeRepositoryImpl

object ResumeRepositoryDefinition : Function2<Scope, ParametersHolder, ResumeRepositoryImpl> {
    override fun invoke(scope: Scope, def: ParametersHolder): ResumeRepositoryImpl {
        return ResumeRepositoryImpl(scope.get(named("API_V4")))
    }
}

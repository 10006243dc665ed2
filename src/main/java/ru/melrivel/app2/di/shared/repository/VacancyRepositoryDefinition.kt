package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepositoryImpl

/**
 * Vacancy repository over "API_V3" and "API_V4" and the app database (visited vacancies); one instance serves every injection point.
 */
object VacancyRepositoryDefinition : Function2<Scope, ParametersHolder, VacancyRepositoryImpl> {
    override fun invoke(scope: Scope, def: ParametersHolder): VacancyRepositoryImpl {
        return VacancyRepositoryImpl(scope.get(named("API_V3")), scope.get(named("API_V4")), scope.get())
    }
}

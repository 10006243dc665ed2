/*
 * Builds a CvRepositoryImpl from four scope lookups: a user repository taken by type alone, plus
 * three API services picked by the API_V3, API_V4 and API_V5_PROFILE qualifiers.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.cv.CvRepositoryImpl

internal object CvRepositoryImplDefinition : (Scope, ParametersHolder) -> CvRepositoryImpl {

    /**
     * Each get call resolves at construction time, so all four definitions must exist in the scope
     * before this runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CvRepositoryImpl =
        CvRepositoryImpl(
            userRepository = scope.get(),
            resumeCvs = scope.get(named("API_V3")),
            apiV4 = scope.get(named("API_V4")),
            resumeStatisticsApi = scope.get(named("API_V5_PROFILE"))
        )
}

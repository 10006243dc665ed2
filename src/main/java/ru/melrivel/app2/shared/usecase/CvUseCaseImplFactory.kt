/*
 * Gives Koin a stateless builder for CvUseCaseImpl that resolves a CvRepository and an
 * AnalyticWrapper from the scope making the request.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.repository.cv.CvRepository
import ru.melrivel.app2.shared.usecase.cv.CvUseCaseImpl

internal object CvUseCaseImplFactory : (Scope, ParametersHolder) -> CvUseCaseImpl {

    /**
     * The two lookups run left to right. Their order must match the constructor's positional
     * parameters.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): CvUseCaseImpl = CvUseCaseImpl(
        scope.get(CvRepository::class),
        scope.get(AnalyticWrapper::class)
    )
}

/*
 * Builds FavoriteUseCaseImpl for Koin from four collaborators resolved in the requesting scope:
 * the favorite and vacancy repositories, the A/B test analytics manager and a schedulers use case.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.analytics.ablanalytics.ABTestAnalyticsManager
import ru.melrivel.app2.shared.repository.favorite.FavoriteRepository
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCaseImpl
import ru.melrivel.app2.shared.usecase.schedulers.SchedulersUseCase

internal object FavoriteUseCaseImplFactory : (Scope, ParametersHolder) -> FavoriteUseCaseImpl {
    /**
     * The return type is inferred from the constructor call. The KClass passed to each lookup
     * decides what is fetched, so each one must name the type its constructor slot expects.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = FavoriteUseCaseImpl(
        scope.get(FavoriteRepository::class),
        scope.get(VacancyRepository::class),
        scope.get(ABTestAnalyticsManager::class),
        scope.get(SchedulersUseCase::class)
    )
}

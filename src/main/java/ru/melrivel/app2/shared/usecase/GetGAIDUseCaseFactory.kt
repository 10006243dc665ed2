/*
 * Lets Koin build GetGAIDUseCase around the AdvertisingRepository resolved from the requesting
 * scope.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.advertising.AdvertisingRepository
import ru.melrivel.app2.shared.usecase.advertising.GetGAIDUseCase

internal object GetGAIDUseCaseFactory : (Scope, ParametersHolder) -> GetGAIDUseCase {
    /**
     * The single lookup resolves by class alone, with no qualifier.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetGAIDUseCase =
        GetGAIDUseCase(
            scope.get(AdvertisingRepository::class)
        )
}

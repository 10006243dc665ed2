/*
 * Creates a SplashUseCaseImpl from an IntroStorage and an ABTestingManager, both fetched from the
 * resolving Koin scope.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.components.storage.intro.IntroStorage
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.usecase.splash.SplashUseCaseImpl

internal object SplashUseCaseDefinition : Function2<Scope, ParametersHolder, SplashUseCaseImpl> {
    /**
     * IntroStorage resolves first, then ABTestingManager; a missing definition for either makes
     * get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SplashUseCaseImpl = SplashUseCaseImpl(
        scope.get<IntroStorage>(),
        scope.get<ABTestingManager>()
    )
}

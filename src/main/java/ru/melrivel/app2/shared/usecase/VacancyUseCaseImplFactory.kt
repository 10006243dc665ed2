/*
 * Lets Koin build VacancyUseCaseImpl, which receives only the VacancyRepository resolved from the
 * requesting scope.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCaseImpl

internal object VacancyUseCaseImplFactory : (Scope, ParametersHolder) -> VacancyUseCaseImpl {
    /**
     * The constructor takes one argument. A new dependency needs another scope.get call placed at
     * the matching position.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): VacancyUseCaseImpl =
        VacancyUseCaseImpl(
            scope.get(VacancyRepository::class)
        )
}

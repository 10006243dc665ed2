package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCaseImpl

internal object VacancyUseCaseImplFactory : (Scope, DefinitionParameters) -> VacancyUseCaseImpl {
    /**
     * All three dependencies come from the scope, and each must have a definition there or
     * resolution fails at creation. Their order follows the VacancyUseCaseImpl constructor.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): VacancyUseCaseImpl =
        VacancyUseCaseImpl(
            scope.get(VacancyRepository::class)
        )
}

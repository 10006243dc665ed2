/*
 * Builds ProfileUseCaseImpl for Koin, pairing the profile repository with a UserProfileHandler,
 * both resolved from the requesting scope.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler
import ru.melrivel.app2.shared.repository.profile.ProfileRepository
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCaseImpl

internal object ProfileUseCaseImplFactory : (Scope, ParametersHolder) -> ProfileUseCaseImpl {
    /**
     * The repository comes first and the handler second, matching the constructor's positional
     * parameters. Each KClass must name the type its slot expects.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ProfileUseCaseImpl =
        ProfileUseCaseImpl(
            scope.get(ProfileRepository::class),
            scope.get(UserProfileHandler::class)
        )
}

/*
 * Creates a SettingsAppUseCaseImpl around a SettingsAppRepository from the resolving Koin scope;
 * the result is typed as the concrete class, not an interface.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository
import ru.melrivel.app2.shared.usecase.settings.SettingsAppUseCaseImpl

internal object SettingsAppUseCaseDefinition : Function2<Scope, ParametersHolder, SettingsAppUseCaseImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsAppUseCaseImpl = SettingsAppUseCaseImpl(
        scope.get<SettingsAppRepository>()
    )
}

/*
 * Koin factory function that builds ResetSettingsUseCase over the settings repository resolved
 * from the scope, ignoring the call's parameters holder.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository
import settings.ResetSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory111 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): ResetSettingsUseCase =
		ResetSettingsUseCase(
			scope.get<SettingsAppRepository>(),
		)
}

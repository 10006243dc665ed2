/*
 * Koin factory function that builds the auth use case from the scope's auth repository and profile
 * repository, in that constructor order, taking nothing from the parameters holder.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.shared.repository.auth.AuthRepository
import app.data.source2.SberbankProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.usecase.auth.AuthUseCaseImpl

object UseCaseFactory1 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): AuthUseCaseImpl =
		AuthUseCaseImpl(
			scope.get<AuthRepository>(),
			scope.get<SberbankProfileRepository>(),
		)
}

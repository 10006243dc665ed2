/*
 * Provides a LoginMotivationRepository from Koin each time it is invoked. The getter re-picks the
 * scope on every call: the navigator's own scope when it implements ScopeAware, otherwise the
 * global root scope.
 */
package ru.melrivel.app2.ui.screen.main.utils

import deeplink.DeepLinkNavigator
import app.koin.KoinAware
import app.koin.ScopeAware
import kotlin.jvm.functions.Function0
import app.di.factory.LoginMotivationRepository

class LoginMotivationRepositoryInjector(
	private val scope: DeepLinkNavigator
) : Function0<LoginMotivationRepository?> {

	override fun invoke(): LoginMotivationRepository {
		return koinScope.get(null, LoginMotivationRepository::class, null)
	}

	private val koinScope
		get() = if (scope is ScopeAware) (scope as ScopeAware).getScope() else
			KoinAware.KoinAccess.getGlobalKoin().instanceRegistry.rootScope

}

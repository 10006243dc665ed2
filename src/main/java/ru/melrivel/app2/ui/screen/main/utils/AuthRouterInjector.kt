/*
 * Looks up an AuthRouter from Koin on each call. The scope is chosen per call: the navigator's
 * scope if it is ScopeAware, else the global root scope.
 */
package ru.melrivel.app2.ui.screen.main.utils

import callbacks3.AuthRouter
import deeplink.DeepLinkNavigator
import app.koin.KoinAware
import app.koin.ScopeAware
import kotlin.jvm.functions.Function0

class AuthRouterInjector(
	private val scope: DeepLinkNavigator
) : Function0<AuthRouter?> {

	override fun invoke(): AuthRouter {
		return koinScope.get(null, AuthRouter::class, null)
	}

	private val koinScope
		get() = if (scope is ScopeAware) (scope as ScopeAware).getScope() else
			KoinAware.KoinAccess.getGlobalKoin().instanceRegistry.rootScope

}

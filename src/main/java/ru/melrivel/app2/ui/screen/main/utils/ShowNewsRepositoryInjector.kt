/*
 * Returns a ShowNewsRepository resolved from Koin each time it is invoked. The lookup uses the
 * navigator's scope when it is ScopeAware, and the global root scope when it is not.
 */
package ru.melrivel.app2.ui.screen.main.utils

import deeplink.DeepLinkNavigator
import app.koin.KoinAware
import app.koin.ScopeAware
import kotlin.jvm.functions.Function0
import shownews.ShowNewsRepository

class ShowNewsRepositoryInjector(
	private val scope: DeepLinkNavigator
) : Function0<ShowNewsRepository?> {

	override fun invoke(): ShowNewsRepository {
		return koinScope.get(null, ShowNewsRepository::class, null)
	}

	private val koinScope
		get() = if (scope is ScopeAware) (scope as ScopeAware).getScope() else
			KoinAware.KoinAccess.getGlobalKoin().instanceRegistry.rootScope

}

/*
 * Fetches a DeepLinkAction from Koin whenever it is invoked. It resolves from the navigator's
 * scope when the navigator is ScopeAware, and falls back to the global root scope otherwise.
 */
package ru.melrivel.app2.ui.screen.main.utils

import actions.DeepLinkAction
import deeplink.DeepLinkNavigator
import app.koin.KoinAware
import app.koin.ScopeAware
import kotlin.jvm.functions.Function0

class DeepLinkActionInjector(
	private val scope: DeepLinkNavigator
) : Function0<DeepLinkAction?> {

	override fun invoke(): DeepLinkAction {
		return koinScope.get(null, DeepLinkAction::class, null)
	}

	private val koinScope
		get() = if (scope is ScopeAware) (scope as ScopeAware).getScope() else
			KoinAware.KoinAccess.getGlobalKoin().instanceRegistry.rootScope

}

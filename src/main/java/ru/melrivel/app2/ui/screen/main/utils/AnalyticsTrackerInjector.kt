/*
 * Resolves an AnalyticsTracker from Koin on every invoke. It uses the navigator's own scope when
 * the navigator is ScopeAware, and the global root scope otherwise.
 */
package ru.melrivel.app2.ui.screen.main.utils

import app.analytics.AnalyticsTracker
import deeplink.DeepLinkNavigator
import app.koin.KoinAware
import app.koin.ScopeAware
import kotlin.jvm.functions.Function0

class AnalyticsTrackerInjector(
	private val scope: DeepLinkNavigator
) : Function0<AnalyticsTracker?> {

	override fun invoke(): AnalyticsTracker {
		return koinScope.get(null, AnalyticsTracker::class, null)
	}

	private val koinScope
		get() = if (scope is ScopeAware) (scope as ScopeAware).getScope() else
			KoinAware.KoinAccess.getGlobalKoin().instanceRegistry.rootScope

}

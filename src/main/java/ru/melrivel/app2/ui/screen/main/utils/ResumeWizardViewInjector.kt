/*
 * Resolves a ResumeWizardView from Koin on every invoke. It takes the scope from the navigator if
 * the navigator is ScopeAware, and otherwise uses the global Koin root scope.
 */
package ru.melrivel.app2.ui.screen.main.utils

import deeplink.DeepLinkNavigator
import app.koin.KoinAware
import app.koin.ScopeAware
import kotlin.jvm.functions.Function0
import app.soltara.ResumeWizardView

class ResumeWizardViewInjector(
	private val scope: DeepLinkNavigator
) : Function0<ResumeWizardView?> {

	override fun invoke(): ResumeWizardView {
		return koinScope.get(null, ResumeWizardView::class, null)
	}

	private val koinScope
		get() = if (scope is ScopeAware) (scope as ScopeAware).getScope() else
			KoinAware.KoinAccess.getGlobalKoin().instanceRegistry.rootScope

}

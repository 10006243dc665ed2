/*
 * Builds SupportEmailSender from two call parameters, the address string at index 0 and the
 * Activity at index 1, plus two scope providers; a missing or misordered parameter fails.
 */
package ru.melrivel.app2.di

import android.app.Activity
import app.network3.NetworkInfoProvider
import app.resources.ResourceProvider
import app.support.SupportEmailSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory118 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): SupportEmailSender =
		SupportEmailSender(
			supportEmail = params.elementAt(0, String::class),
			context = params.elementAt(1, Activity::class),
			resources = scope.get<ResourceProvider>(),
			deviceInfo = scope.get<NetworkInfoProvider>(),
		)
}

/*
 * Koin definition that builds a CustomTabLauncher from the Activity given as the first injection
 * parameter and the scope's ResourceProvider, so each resolution must supply that Activity.
 */
package ru.melrivel.app2.di

import android.app.Activity
import app.browser.CustomTabLauncher
import app.resources.ResourceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class CustomTabLauncherFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CustomTabLauncher(
        parametersHolder.elementAt(0, Activity::class),
        scope.get(ResourceProvider::class)
    )

    companion object {
        val instance = CustomTabLauncherFactory()
    }
}

/*
 * Koin definition that builds an ActivityHolder around the Activity passed as the first injection
 * parameter, so resolving it without that parameter fails.
 */
package ru.melrivel.app2.di

import android.app.Activity
import app.browser.ActivityHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class ActivityHolderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ActivityHolder(
        parametersHolder.elementAt(0, Activity::class)
    )

    companion object {
        // The factory keeps no state, so this one shared instance can serve every registration.
        val instance = ActivityHolderFactory()
    }
}

/*
 * Builds a new SystemClock2 with no dependencies, ignoring the scope and parameters passed to
 * invoke.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.time2.SystemClock2

internal object SystemClock2Definition : (Scope, ParametersHolder) -> SystemClock2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SystemClock2 = SystemClock2()
}

/*
 * Builds a CrashReporter around the Android Context obtained from the Koin scope, ignoring the
 * ParametersHolder.
 */
package app.di2

import android.content.Context
import crash.CrashReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleCrashReporterDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return CrashReporter(scope.get<Context>())
    }
}

/*
 * Builds an ErrorReporter from the Android Resources returned by the scope's b call, in Koin's
 * definition shape.
 */
package app.di2

import android.content.res.Resources
import errors.ErrorReporter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

object ResourceProviderDefinition : Function2<Scope, ParametersHolder, ErrorReporter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ErrorReporter =
        ErrorReporter(p1.b(null, Resources::class, null) as Resources)
}

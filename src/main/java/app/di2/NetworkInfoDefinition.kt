/*
 * Creates SecurePreferences from the Android Context returned by the scope's b call, in Koin's
 * definition shape.
 */
package app.di2

import android.content.Context
import app.storage2.SecurePreferences
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

object NetworkInfoDefinition : Function2<Scope, ParametersHolder, SecurePreferences> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SecurePreferences =
        SecurePreferences(p1.b(null, Context::class, null) as Context)
}

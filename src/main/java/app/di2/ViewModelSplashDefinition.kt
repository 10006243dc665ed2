/*
 * Builds a SplashController from the BillingClient resolved from the Koin scope, without reading
 * the ParametersHolder.
 */
package app.di2

import billing.BillingClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import splash.SplashController

object ViewModelSplashDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return SplashController(scope.get<BillingClient>())
    }
}

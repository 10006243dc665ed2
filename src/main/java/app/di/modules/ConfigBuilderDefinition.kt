/*
 * Builds a fresh r_2.a_2 and lets the configurator resolved from the scope fill it in place before
 * returning it.
 */
package app.di.modules

import Ke.r_2
import clientconfig.ApiV4UserCompanyFeedback
import app.network.TlsClientConfigurator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigBuilderDefinition : Function2<Scope, ParametersHolder, r_2.a_2> {
    override operator fun invoke(
        single: Scope,
        it: ParametersHolder
    ): r_2.a_2 {
        val configBuilder = r_2.a_2()
        (single.get<ApiV4UserCompanyFeedback>() as TlsClientConfigurator).configure.invoke(configBuilder)
        return configBuilder
    }
}

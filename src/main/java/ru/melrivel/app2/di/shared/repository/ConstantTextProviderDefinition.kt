/*
 * Builds the ConstantTextProvider for Koin from the value registered under the "appsflyer_id"
 * qualifier; the call parameters are never read.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.text3.ConstantTextProvider

object ConstantTextProviderDefinition : Function2<Scope, ParametersHolder, ConstantTextProvider> {
    override fun invoke(scope: Scope, def: ParametersHolder): ConstantTextProvider {
        return ConstantTextProvider(scope.get(named("appsflyer_id")))
    }
}

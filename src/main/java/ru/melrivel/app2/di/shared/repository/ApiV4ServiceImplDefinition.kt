/*
 * Koin definition that wraps the dependency registered under "API_V4" in a new ApiV4ServiceImpl.
 */
package ru.melrivel.app2.di.shared.repository

import app.api3.ApiV4ServiceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ApiV4ServiceImplDefinition : Function2<Scope, ParametersHolder, ApiV4ServiceImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiV4ServiceImpl =
        ApiV4ServiceImpl(scope.get(named("API_V4")))
}

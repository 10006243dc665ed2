/*
 * Builds a FilterValueWriter for Koin. Its one dependency is resolved by inferred type through
 * scope.get(), and call parameters go unused.
 */
package ru.melrivel.app2.features.search.di

import filtervalue.FilterValueWriter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FilterValueWriterFactory : (Scope, ParametersHolder) -> FilterValueWriter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterValueWriter {
        return FilterValueWriter(scope.get())
    }
}

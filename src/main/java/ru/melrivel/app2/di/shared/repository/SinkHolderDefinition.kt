/*
 * Creates a SinkHolder from the "API_V4" instance and the constant 8; the call parameters are not
 * read.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sink.SinkHolder

object SinkHolderDefinition : Function2<Scope, ParametersHolder, SinkHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = SinkHolder(p1.get(named("API_V4")), 8)
}

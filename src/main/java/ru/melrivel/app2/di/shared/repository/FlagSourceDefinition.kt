/*
 * Builds FlagSourceImpl from whatever Koin resolves by type for its single constructor argument;
 * no qualifier is used.
 */
package ru.melrivel.app2.di.shared.repository

import flags.FlagSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FlagSourceDefinition : Function2<Scope, ParametersHolder, FlagSourceImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = FlagSourceImpl(p1.get())
}

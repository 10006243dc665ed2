/*
 * Koin factory function that returns a new SchedulersUseCaseImpl on each invoke; nothing is looked
 * up in the scope.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.shared.usecase.schedulers.SchedulersUseCaseImpl

internal object SchedulersUseCaseFactory : Function2<Scope, ParametersHolder, SchedulersUseCaseImpl> {

    /**
     * With an expression body, the return type is inferred as SchedulersUseCaseImpl, which matches
     * the Function2 type argument.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = SchedulersUseCaseImpl()
}

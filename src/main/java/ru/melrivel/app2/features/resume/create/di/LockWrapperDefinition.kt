package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.holders.LockWrapper

/**
 * Wraps one scope-resolved dependency in a LockWrapper for Koin; the dependency's type is inferred
 * from LockWrapper's constructor.
 */
object LockWrapperDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return LockWrapper(scope.get())
    }
}

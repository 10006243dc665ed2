/*
 * Koin definition that builds a PaymentHolder from the scope's UserRepository, looked up with no
 * qualifier and no parameters, so the repository must be registered unqualified.
 */
package ru.melrivel.app2.di

import user.UserRepository
import app.holders.PaymentHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class PaymentHolderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = PaymentHolder(
        scope.get(UserRepository::class, null, null)
    )

    companion object {
        val instance = PaymentHolderFactory()
    }
}

package ru.melrivel.app2.di.shared.repository

import com.google.android.gms.internal.measurement.X_2
import kotlin.collections.f_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import relay.ValueRelay

/**
 * Registered type is X_2, not ValueRelay; consumers must request X_2.
 */
object ValueRelayDefinition : Function2<Scope, ParametersHolder, X_2> {

    override fun invoke(p1: Scope, p2: ParametersHolder): X_2 {
        // Created before the register call, so it is independent of the call's outcome apart from
        // exceptions.
        val instance = X_2()
        // Called for its side effect only; the instance above is what gets provided.
        ValueRelay.register(f_2.F())
        return instance
    }
}

/*
 * Adapts the LegacyStorage returned by the scope's b call into a LegacyStorageAdapter, in Koin's
 * (Scope, ParametersHolder) definition shape.
 */
package app.di2

import app.secure.LegacyStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import legacy.LegacyStorageAdapter

object ErrorHandlerDefinition : Function2<Scope, ParametersHolder, LegacyStorageAdapter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LegacyStorageAdapter =
        LegacyStorageAdapter(p1.b(null, LegacyStorage::class, null) as LegacyStorage)
}

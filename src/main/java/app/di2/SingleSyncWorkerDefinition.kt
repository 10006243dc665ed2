/*
 * Creates a SyncWorker from the LogEmitter resolved from the Koin scope; call parameters are not
 * read.
 */
package app.di2

import core.LogEmitter
import data.SyncWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleSyncWorkerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return SyncWorker(scope.get<LogEmitter>())
    }
}

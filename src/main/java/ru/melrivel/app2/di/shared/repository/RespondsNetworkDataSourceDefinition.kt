/*
 * Provides RespondsNetworkDataSource built on the "API_V4" instance; the module registers it as a
 * singleton, so one data source is shared by all consumers.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.responds.RespondsNetworkDataSource

object RespondsNetworkDataSourceDefinition : Function2<Scope, ParametersHolder, RespondsNetworkDataSource> {
    override fun invoke(scope: Scope, def: ParametersHolder): RespondsNetworkDataSource {
        return RespondsNetworkDataSource(scope.get(named("API_V4")))
    }
}

/*
 * Koin definition that builds a ChannelProperty from the scope's CacheDependency and
 * DataDependency, both looked up without qualifier or parameters and passed in that constructor
 * order.
 */
package ru.melrivel.app2.di

import app.channel.ChannelProperty
import app.platform.CacheDependency
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.system.DataDependency

internal class ChannelPropertyFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ChannelProperty(
        scope.get(CacheDependency::class, null, null),
        scope.get(DataDependency::class, null, null)
    )

    companion object {
        val instance = ChannelPropertyFactory()
    }
}

/*
 * Koin definition that constructs a UserStatusesCache directly, taking nothing from the scope or
 * the parameters.
 */
package ru.melrivel.app2.di.shared.repository

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cache.UserStatusesCache

object UserStatusesCacheDefinition : Function2<Scope, ParametersHolder, UserStatusesCache> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserStatusesCache =
        UserStatusesCache()
}

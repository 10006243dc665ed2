/*
 * Koin factory for UserProfileRepositoryImpl that supplies the scope's unnamed
 * UserProfileLocalSource, resolved by type only. params is not read, and a missing binding makes
 * scope.get throw.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.parameter.ParametersHolder
import local.UserProfileLocalSource
import org.koin.core.scope.Scope
import userprofile.UserProfileRepositoryImpl

internal object UserProfileRepositoryDefinition : Function2<Scope, ParametersHolder, UserProfileRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserProfileRepositoryImpl {
        return UserProfileRepositoryImpl(
            userProfileLocalSource = scope.get<UserProfileLocalSource>()
        )
    }
}

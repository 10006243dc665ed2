/*
 * Builds an ExtensionService from the scope's RepositoryDependency alone; Koin's get throws if no
 * RepositoryDependency definition is visible.
 */
package app.di2

import app.repo.RepositoryDependency
import app.service.ExtensionService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun SingleDependencyFactoryDefinition(scope: Scope, params: ParametersHolder): ExtensionService {
    return ExtensionService(
        scope.get<RepositoryDependency>()
    )
}

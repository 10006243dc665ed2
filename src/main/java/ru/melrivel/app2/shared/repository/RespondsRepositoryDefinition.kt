/*
 * Creates the responds repository around a RespondsDataSource fetched by type without a qualifier,
 * so an unqualified binding of that type must be registered in the scope.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.responds.RespondsDataSource
import ru.melrivel.app2.shared.repository.responds.RespondsRepositoryImpl

internal object RespondsRepositoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return RespondsRepositoryImpl(scope.get<RespondsDataSource>())
    }
}

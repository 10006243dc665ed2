/*
 * Creates the dictionary repository from the scope's "API_V5_DICTIONARY" dependency; the
 * parameters holder is ignored, so parameters passed at the call site have no effect.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.dictionary.DictionaryRepositoryImpl

internal object DictionaryRepositoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return DictionaryRepositoryImpl(
            scope.get(named("API_V5_DICTIONARY"))
        )
    }
}

/*
 * Builds DictionaryUseCaseImpl for Koin from the DictionaryRepository found in the requesting
 * scope. The object holds no state, so one shared instance can serve every resolution.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.dictionary.DictionaryRepository
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCaseImpl

internal object DictionaryUseCaseImplFactory : (Scope, ParametersHolder) -> DictionaryUseCaseImpl {

    /**
     * Koin throws here if the scope has no DictionaryRepository definition.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DictionaryUseCaseImpl {
        return DictionaryUseCaseImpl(
            scope.get(DictionaryRepository::class)
        )
    }
}

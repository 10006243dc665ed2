package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.dictionary.DictionaryRepository
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCaseImpl

internal object DictionaryUseCaseImplFactory : (Scope, DefinitionParameters) -> DictionaryUseCaseImpl {

    /**
     * Block body with an explicit return, equivalent to the expression form used by the other
     * factories; the parameters argument is ignored.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): DictionaryUseCaseImpl {
        return DictionaryUseCaseImpl(
            scope.get(DictionaryRepository::class)
        )
    }
}

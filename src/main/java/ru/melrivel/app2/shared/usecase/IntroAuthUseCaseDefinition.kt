/*
 * Creates an IntroAuthUseCaseImpl around an IntroStorage fetched from the resolving Koin scope;
 * the splash definition requests the same type.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.components.storage.intro.IntroStorage
import ru.melrivel.app2.shared.usecase.intro.IntroAuthUseCaseImpl

internal object IntroAuthUseCaseDefinition : Function2<Scope, ParametersHolder, IntroAuthUseCaseImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): IntroAuthUseCaseImpl = IntroAuthUseCaseImpl(
        scope.get<IntroStorage>()
    )
}

package ru.melrivel.app2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.usecase.storage.appdata.GetFirstOpenWithGalveNorUseCase

/**
 * Builds GetFirstOpenWithGalveNorUseCase. The user session repository comes from the scope;
 * call-site parameters are never consulted.
 */
object UseCaseFactory124 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    GetFirstOpenWithGalveNorUseCase(
      repository = scope.get(),
    )
}

/*
 * Builds a ProfileInteractor for Koin, giving it the ProfileRepository resolved from the scope as
 * its repository; nothing from the supplied parameters reaches the interactor.
 */
package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import profile.ProfileInteractor
import ru.melrivel.app2.shared.repository.profile.ProfileRepository

internal object ProfileInteractorFactory : Function2<Scope, ParametersHolder, ProfileInteractor> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ProfileInteractor {
    return ProfileInteractor(
      repository = scope.get<ProfileRepository>(),
    )
  }

}

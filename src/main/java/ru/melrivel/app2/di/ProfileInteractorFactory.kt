package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import profile.ProfileInteractor
import ru.melrivel.app2.shared.repository.profile.ProfileRepository

internal object ProfileInteractorFactory : Function2<Scope, a_2, ProfileInteractor> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): ProfileInteractor {
    // ProfileInteractor depends only on the scoped ProfileRepository; parameters are never read.
    return ProfileInteractor(
      repository = scope.get<ProfileRepository>(),
    )
  }

}

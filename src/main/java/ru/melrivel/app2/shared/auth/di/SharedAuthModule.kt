/*
 * Registers Koin factories for social login, so every resolution builds a new instance. The
 * repository takes an ActivityProvider as a parameter, and the use case, interactor and view model
 * each take that repository as a parameter, so a caller first resolves the repository and then
 * passes it along.
 */
package ru.melrivel.app2.shared.auth.di

import provider.ActivityProvider
import ru.melrivel.app2.shared.repository.auth.AuthRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository
import ru.melrivel.app2.shared.auth.data.repository.SocialLoginRepositoryImpl
import ru.melrivel.app2.shared.auth.domain.usecase.AuthSocialUseCase
import sociallogin.SocialLoginInteractor
import sociallogin.SocialLoginUseCase
import sociallogin.VkInitParams
import viewmodel.SocialLoginViewModel

val sharedAuthModule = module {
    factory<SocialLoginRepository> { (activityProvider: ActivityProvider) ->
        SocialLoginRepositoryImpl(activityProvider)
    }
    factory { AuthSocialUseCase(get<AuthRepository>()) }
    factory { VkInitParams(androidContext()) }
    factory { (repository: SocialLoginRepository) -> SocialLoginUseCase(repository) }
    factory { (repository: SocialLoginRepository) -> SocialLoginInteractor(repository) }
    // Only the first constructor argument is resolved with the repository forwarded as a
    // parameter; the other two are resolved without parameters.
    factory { (repository: SocialLoginRepository) -> SocialLoginViewModel(get(){ parametersOf(repository) },get(),get()) }

}

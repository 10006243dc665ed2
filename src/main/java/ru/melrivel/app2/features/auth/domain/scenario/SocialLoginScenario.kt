/*
 * Prepares the chosen provider's SDK and then starts its login flow. Facebook and VK are first
 * initialised with a client id taken from the app settings, and every other type goes straight to
 * the launch. The returned Completable finishes once the launch call returns.
 */
package ru.melrivel.app2.features.auth.domain.scenario

import io.reactivex.Completable
import io.reactivex.CompletableSource
import ru.melrivel.app2.features.auth.domain.usecase.InitAppIdVkUseCase
import ru.melrivel.app2.features.auth.domain.usecase.InitFacebookUseCase
import ru.melrivel.app2.features.auth.domain.usecase.LaunchSocialLoginUseCase
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetFacebookClientIdUseCase
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetVKClientIdUseCase

class SocialLoginScenario(
        private val getFacebookClientIdUseCase: GetFacebookClientIdUseCase,
        private val initFacebookUseCase: InitFacebookUseCase,
        private val launchSocialLoginUseCase: LaunchSocialLoginUseCase,
        private val getVKClientIdUseCase: GetVKClientIdUseCase,
        private val initAppIdVkUseCase: InitAppIdVkUseCase
) {
    operator fun invoke(
            socialLoginType: SocialLoginType
    ): Completable = when(socialLoginType) {
        // Both the client-id getter and the init use case are called when invoke runs, not at
        // subscription; any deferred work depends on the Completable that is returned.
        SocialLoginType.FB -> initFacebookUseCase.invoke(
                getFacebookClientIdUseCase.invoke()
        )
        SocialLoginType.VK -> initAppIdVkUseCase.invoke(
                getVKClientIdUseCase.invoke()
        )
        else -> Completable.complete()
    }
        .andThen(CompletableSource { observer ->
            launchSocialLoginUseCase(socialLoginType)
            // Completion is signalled as soon as launchSocialLoginUseCase returns, so subscribers
            // never learn the login outcome here; if initialisation fails, this source is never
            // subscribed and nothing is launched.
            observer.onComplete()
        })
}

/*
 * Registers the sign-in use cases, captcha verifiers and session and settings wrappers with Koin,
 * so view models and scenarios can inject them. Every definition is a factory, so each injection
 * builds a new object. Each `get()` is resolved by the constructor's parameter type from whatever
 * other modules define. The two named `CaptchaVerify` definitions need a runtime argument, while
 * the unnamed one is what a plain `get<CaptchaVerify>()` returns.
 */
package ru.melrivel.app2.di.features.auth

import androidx.fragment.app.Fragment
import app.di.ClientWrapper
import app.di.ConfigWrapper
import app.di.EmptyModule
import app.di.ProviderWrapper
import app.di.ResolverWrapper
import app.di.SessionWrapper
import app.di.StorageWrapper
import ru.melrivel.app2.features.auth.domain.usecase.LoginUseCase
import ru.melrivel.app2.features.auth.domain.usecase.TryLoginUseCase
import ru.melrivel.app2.features.auth.domain.usecase.CodeLoginUseCase
import ru.melrivel.app2.features.auth.domain.usecase.CodeRegisterUseCase
import ru.melrivel.app2.features.auth.domain.usecase.CodeSendUseCase
import ru.melrivel.app2.features.auth.domain.usecase.CaptchaVerifyUseCase
import ru.melrivel.app2.features.auth.domain.usecase.AuthSocialUseCase
import ru.melrivel.app2.features.auth.domain.usecase.SubscribeSocialLoginUseCase
import ru.melrivel.app2.features.auth.domain.usecase.SaveTokenUseCase
import ru.melrivel.app2.features.auth.domain.usecase.SaveUserIdUseCase
import ru.melrivel.app2.features.auth.domain.captcha.CaptchaVerify
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import ui.screen.HostActivity
import org.koin.core.qualifier.named
import ru.melrivel.app2.captcha.SafetyNetCaptchaVerifyImpl
import ru.melrivel.app2.captcha.WebViewCaptchaVerifyImpl
import ru.melrivel.app2.features.auth.domain.usecase.GetPasswordHintUseCase
import com.google.android.gms.safetynet.SafetyNetClient
import session.SessionHolder
import app.search7.SessionProvider

val authUseCaseModule = module {

    // Because this is a factory, two injections of `LoginUseCase` get two separate objects that
    // share only what their injected dependency shares.
    factory { LoginUseCase(get()) }

    // The login, code and social sign-in steps that the auth scenarios and view models inject
    factory { TryLoginUseCase(get()) }
    factory { CodeLoginUseCase(get()) }
    factory { CodeRegisterUseCase(get()) }
    factory { CodeSendUseCase(get()) }
    factory { CaptchaVerifyUseCase(get()) }
    // The reCAPTCHA check that CaptchaVerifyUseCase runs
    factory<CaptchaVerify> { SafetyNetCaptchaVerifyImpl(get(), get()) }
    factory { AuthSocialUseCase(get()) }
    factory { SubscribeSocialLoginUseCase(get()) }
    // The social sign-in of the v6 login screen (SocialLoginScenario)
    factory { ru.melrivel.app2.features.auth.domain.usecase.InitFacebookUseCase(androidContext()) }
    factory { ru.melrivel.app2.features.auth.domain.usecase.InitAppIdVkUseCase(androidContext()) }
    factory { ru.melrivel.app2.features.auth.domain.usecase.LaunchSocialLoginUseCase(get()) }
    factory { ru.melrivel.app2.shared.appsettings.domain.usecase.GetVKClientIdUseCase(get()) }
    factory { SaveTokenUseCase(get()) }
    // Both arguments are looked up by their parameter types. Adding a second definition of either
    // type without a qualifier makes that lookup ambiguous.
    factory { SaveUserIdUseCase(get(), get()) }
    // The sign-in's scenario (ProcessAuthDataScenario) tells the app of the sign-in and moves the profile to the filter's region
    factory { ru.melrivel.app2.features.auth.domain.usecase.SetAuthEventUseCase(get()) }
    factory { ru.melrivel.app2.shared.usecase.profile.EditProfileRegionIdUseCase(get()) }

    factory { ProviderWrapper(get()) }

    factory { ConfigWrapper(get()) }

    factory { ResolverWrapper(get()) }

    factory { StorageWrapper(get()) }

    // The caller must pass the activity, as in `get(named("SAFETYNET_CAPTCHA")) {
    // parametersOf(activity) }`. The destructured first parameter must be a `HostActivity`. It is
    // passed on to the `SafetyNetClient` definition, which takes parameters as well.
    factory<CaptchaVerify>(qualifier = named("SAFETYNET_CAPTCHA")) { (activity: HostActivity) ->
        SafetyNetCaptchaVerifyImpl(
            get<SafetyNetClient> { parametersOf(activity) },
            get()
        )
    }

    // The fragment passed in with `parametersOf` goes straight into the verifier, so each call
    // yields a verifier bound to that one fragment.
    factory<CaptchaVerify>(qualifier = named("WEBVIEW_CAPTCHA")) { (fragment: Fragment) ->
        WebViewCaptchaVerifyImpl(fragment, get())
    }

    factory { GetPasswordHintUseCase(get()) }
    factory { ru.melrivel.app2.shared.authresult.domain.usecase.SetAuthResultUseCase(get()) }
    factory { ru.melrivel.app2.shared.usecase.time.GetCurrentTime(get()) }

    factory { SessionProvider(get()) }

    factory { SessionHolder(get(), get()) }

    factory { ClientWrapper(get()) }

    factory { SessionWrapper(get()) }

    // Takes no dependencies, so resolving it never needs another definition.
    factory<EmptyModule> { EmptyModule() }
}

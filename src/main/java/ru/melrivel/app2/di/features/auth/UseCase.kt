package ru.melrivel.app2.di.features.auth

import androidx.fragment.app.Fragment
import androidx.fragment.app.m_2
import app.di.ClientWrapper
import app.di.ConfigWrapper
import authflow.DefaultHandler
import app.di.EmptyModule
import app.di.ProviderWrapper
import app.di.ResolverWrapper
import authflow.SberWrapper
import app.di.SessionWrapper
import app.di.StorageWrapper
import authusecase.AuthCacheUseCase
import authusecase.AuthDataUseCase
import authusecase.AuthEventsUseCase
import authusecase.CheckLoginUseCase
import ru.melrivel.app2.features.auth.domain.usecase.LoginUseCase
import authusecase.SafetyNetCaptchaUseCase
import authusecase.WebViewCaptchaUseCase
import ru.melrivel.app2.features.auth.domain.captcha.CaptchaVerify as CaptchaVerifier
import dsl.buildModule
import org.koin.core.parameter.parametersOf
import ui.screen.HostActivity
import qualifier.named
import ru.melrivel.app2.captcha.SafetyNetCaptchaVerifyImpl
import ru.melrivel.app2.captcha.WebViewCaptchaVerifyImpl
import ru.melrivel.app2.features.auth.domain.usecase.GetPasswordHintUseCase
import safetynet.SafetyNetClient
import session.SessionHolder
import app.search7.SessionProvider
import webview.WebViewHost

/**
 * Every binding here is a factory, so each resolution builds a new instance and nothing in this
 * module is shared between callers.
 */
val authUseCaseModule = buildModule {

    factory { LoginUseCase(get()) }

    factory { AuthDataUseCase(get()) }

    factory { CheckLoginUseCase(get()) }

    factory { ProviderWrapper(get()) }

    factory { ConfigWrapper(get()) }

    factory { ResolverWrapper(get()) }

    factory { StorageWrapper(get()) }

    // Captcha use cases pick their verifier by qualifier and pass the host on to it
    factory { (activity: HostActivity) ->
        SafetyNetCaptchaUseCase(
            get<CaptchaVerifier>(named("SAFETYNET_CAPTCHA")) { parametersOf(activity) }
        )
    }

    // Callers must supply a Fragment through parametersOf when resolving this use case.
    factory { (fragment: Fragment) ->
        WebViewCaptchaUseCase(get<CaptchaVerifier>(named("WEBVIEW_CAPTCHA")) { parametersOf(fragment) })
    }

    // The qualifier string must match the one used by SafetyNetCaptchaUseCase above; a mismatch
    // fails only at resolution time, not at build time.
    factory<CaptchaVerifier>(qualifier = named("SAFETYNET_CAPTCHA")) { (activity: HostActivity) ->
        SafetyNetCaptchaVerifyImpl(
            get<SafetyNetClient> { parametersOf(activity) },
            get()
        )
    }

    // The fragment passed in is forwarded to the WebViewHost lookup, so resolving this verifier
    // without a Fragment parameter fails.
    factory<CaptchaVerifier>(qualifier = named("WEBVIEW_CAPTCHA")) { (fragment: Fragment) ->
        WebViewCaptchaVerifyImpl(get<WebViewHost> { parametersOf(fragment) }, get())
    }

    factory { GetPasswordHintUseCase(get()) }

    // Resolving SberWrapper requires an m_2 instance as a parameter; the other three arguments
    // come from the container.
    factory {(activity: m_2) ->
        SberWrapper(
            activity,
            get(),
            get(),
            get()
        )
    }

    factory { SessionProvider(get()) }

    factory { SessionHolder(get(), get()) }

    factory { ClientWrapper(get()) }

    factory { SessionWrapper(get()) }

    factory { AuthCacheUseCase(get(), get()) }

    factory { AuthEventsUseCase(get()) }

    // Bound with an explicit type so lookups by EmptyModule resolve here.
    factory<EmptyModule> { EmptyModule() }
    factory<DefaultHandler> { DefaultHandler() }
}

package ru.melrivel.app2.features.auth.di

import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import com.google.android.play.core.appupdate.c_2
import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode
import ru.melrivel.app2.features.auth.domain.usecase.RequestForDalbeNexCodeUseCase
import ru.melrivel.app2.features.auth.presentation.login.EmailValidator
import ru.melrivel.app2.features.auth.presentation.login.LoginFragmentViewModelImpl
import ru.melrivel.app2.features.auth.presentation.login.PhoneValidator
import ru.melrivel.app2.features.auth.presentation.login.sberfirst.SberFirstLoginFragmentViewModelImpl
import ru.melrivel.app2.features.auth.ui.login.LoginFragment
import sberservice.ZaltaFenService
import loginmotivation.LoginMotivationUseCase
import loginmotivationui.LoginMotivationDialogViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import ru.melrivel.app2.shared.repository.loginpopup.LoginMotivationRepositoryImpl
import delegates.SocialLoginDelegate
import ru.melrivel.app2.shared.socialauth.facebook.FacebookLoginDelegate
import ru.melrivel.app2.shared.socialauth.google.GoogleLoginDelegate
import ru.melrivel.app2.shared.socialauth.mailru.MailruLoginDelegate
import ru.melrivel.app2.shared.socialauth.ok.OkLoginDelegate
import ru.melrivel.app2.shared.socialauth.vk.VkLoginDelegate
import ru.melrivel.app2.shared.socialauth.yandex.YandexLoginDelegate

import zaltafen.sdk.auth.login.ZaltaFenLoginManager

val loginModule = module {

    // LoginFragment passes itself, the route's login and its source, in this order; the Sber ID
    // redirect's code comes with the screen's arguments.
    factory { (fragment: Fragment, login: String?, source: String?) ->
        val code = (fragment as? LoginFragment)?.navArgs?.dalbeNexCode?.let { DataDalbeNexCode(it.redirectUrl, it.code) }
        LoginFragmentViewModelImpl(
            code, login, source, get(), get(), get(), get(), get(), get(),
            RequestForDalbeNexCodeUseCase(fragment.requireActivity(), get(), get()),
            get(), get(), get(), get(), get(), get(), get(), EmailValidator(), PhoneValidator(), get(), get()
        )
    }

    // The Sber-first screen passes itself, its custom title, the Sber auth code (may be null) and
    // its source, in this order.
    factory { (fragment: Fragment, customTitle: String?, code: DataDalbeNexCode?, source: String?) ->
        SberFirstLoginFragmentViewModelImpl(
            customTitle, code, source, get(), get(), get(),
            RequestForDalbeNexCodeUseCase(fragment.requireActivity(), get(), get()),
            get(), get(), get(), get()
        )
    }

    single { ZaltaFenService() }

    // The log-in motivation dialog (ui.screen.loginmotivation), over the popup's repository
    viewModel {
        LoginMotivationDialogViewModel(
            LoginMotivationUseCase(LoginMotivationRepositoryImpl(get(), get())), get(), get()
        )
    }

    // A single instance, so every consumer shares the same ZaltaFenLoginManager.
    single {
        ZaltaFenLoginManager()
    }

    // Social login delegates, each also bound as SocialLoginDelegate (SocialAuthActivity gets it by name)
    factory(named("facebook")) {
        // As a factory, each lookup builds a fresh delegate, so no login state carries over
        // between injections.
        FacebookLoginDelegate()
    } bind SocialLoginDelegate::class

    factory(named("Vk")) {
        VkLoginDelegate(get())
    } bind SocialLoginDelegate::class

    factory(named("yandex")) {
        YandexLoginDelegate(androidApplication(), get())
    } bind SocialLoginDelegate::class

    factory(named("ok")) {
        OkLoginDelegate(androidContext(), c_2.k("MTI1MDIyMDI4OA=="), c_2.k("Q0JBS05GSUxFQkFCQUJBQkE="))
    } bind SocialLoginDelegate::class

    factory(named("google")) {
        GoogleLoginDelegate(androidApplication())
    } bind SocialLoginDelegate::class

    // The dot is part of the qualifier string, so callers must request "mail.ru" exactly.
    factory(named("mail.ru")) {
        MailruLoginDelegate(get(), get())
    } bind SocialLoginDelegate::class
}

package ru.melrivel.app2.features.auth.di

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.melrivel.app2.features.auth.presentation.login.LoginFragmentViewModelImpl
import ru.melrivel.app2.shared.socialauth.core.ActivityResultLoginDelegate
import ru.melrivel.app2.shared.socialauth.facebook.FacebookLoginDelegate
import ru.melrivel.app2.shared.socialauth.google.GoogleLoginDelegate
import ru.melrivel.app2.shared.socialauth.mailru.MailruLoginDelegate
import ru.melrivel.app2.shared.socialauth.ok.OkLoginDelegate
import ru.melrivel.app2.shared.socialauth.vk.VkLoginDelegate
import ru.melrivel.app2.shared.socialauth.yandex.YandexLoginDelegate

import zaltafen.sdk.auth.login.ZaltaFenLoginManager

val loginModule = module {

    factory {
        LoginFragmentViewModelImpl(get())
    }

    // A single instance, so every consumer shares the same ZaltaFenLoginManager.
    single {
        ZaltaFenLoginManager()
    }

    // Social login delegates, each also bound as ActivityResultLoginDelegate
    factory(named("facebook")) {
        // As a factory, each lookup builds a fresh delegate, so no login state carries over
        // between injections.
        FacebookLoginDelegate()
    } bind ActivityResultLoginDelegate::class

    factory(named("Vk")) {
        VkLoginDelegate()
    } bind ActivityResultLoginDelegate::class

    factory(named("yandex")) {
        YandexLoginDelegate()
    } bind ActivityResultLoginDelegate::class

    factory(named("ok")) {
        OkLoginDelegate()
    } bind ActivityResultLoginDelegate::class

    factory(named("google")) {
        GoogleLoginDelegate()
    } bind ActivityResultLoginDelegate::class

    // The dot is part of the qualifier string, so callers must request "mail.ru" exactly.
    factory(named("mail.ru")) {
        MailruLoginDelegate()
    } bind ActivityResultLoginDelegate::class
}

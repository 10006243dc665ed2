/*
 * Registers one factory per social login provider, each under its own string qualifier and also
 * bound to AuthDelegateType. A delegate can then be fetched by provider name or looked up through
 * the shared type.
 */
package ru.melrivel.app2.di.features.auth

import com.google.android.play.core.appupdate.c_2
import api.ApiProvider
import source.MailAuthViewModel
import ru.melrivel.app2.shared.socialauth.ok.OkLoginDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import app.crashreport.ErrorReporter
import ru.melrivel.app2.shared.socialauth.google.GoogleLoginDelegate
import ru.melrivel.app2.shared.socialauth.mailru.MailruLoginDelegate
import ru.melrivel.app2.shared.socialauth.yandex.YandexLoginDelegate
import socialauth.AuthDelegateType
import ru.melrivel.app2.shared.socialauth.vk.VkLoginDelegate
import yandexsdk.YandexAuthSdk

val socialDelegatesModule = module {
    // Only the VK qualifier is kept in a local value. Lookups must use these exact qualifier
    // strings, including case.
    val vkName = named("Vk")
    factory(qualifier = vkName) { VkLoginDelegate(get<ErrorReporter>()) } bind AuthDelegateType::class
    // androidContext() only works if Koin was started with an Android context; otherwise this
    // factory fails when resolved.
    factory(qualifier = named("yandex")) { YandexLoginDelegate(androidContext(), get<YandexAuthSdk>()) } bind AuthDelegateType::class
    // Both string literals go through c_2.k each time a delegate is created.
    factory(qualifier = named("ok")) { OkLoginDelegate(androidContext(), c_2.k("MTI1MDIyMDI4OA=="), c_2.k("Q0JBS05GSUxFQkFCQUJBQkE=")) } bind AuthDelegateType::class
    factory(qualifier = named("google")) { GoogleLoginDelegate(androidContext()) } bind AuthDelegateType::class
    // Unlike the other delegates, this one uses no Android context.
    factory(qualifier = named("mail.ru")) { MailruLoginDelegate(get<MailAuthViewModel>(), get<ApiProvider>()) } bind AuthDelegateType::class
}

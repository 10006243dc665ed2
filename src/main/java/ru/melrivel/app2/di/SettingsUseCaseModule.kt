package ru.melrivel.app2.di

import clientid.GetApiClientIdUseCase
import clientid.GetOauthClientIdUseCase
import com.google.android.play.core.appupdate.c_2
import org.koin.dsl.module
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetAppSettingsUseCase
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetCaptchaSiteKeyUseCase
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetFacebookClientIdUseCase
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetSberClientIdUseCase

val settingsUseCaseModule = module {
    factory { GetAppSettingsUseCase(get()) }
    factory { GetSberClientIdUseCase(get(), c_2.k(""), get()) }
    factory { GetFacebookClientIdUseCase(get()) }
    factory { GetOauthClientIdUseCase(get(), c_2.k("")) }
    factory { GetApiClientIdUseCase(get(), c_2.k("")) }
    // The captcha site key that the app settings store ("captcha_android_token")
    factory { GetCaptchaSiteKeyUseCase(get(), c_2.k("")) }
}

package ru.melrivel.app2.di

import clientid.GetApiClientIdUseCase
import clientid.GetAppClientIdUseCase
import clientid.GetMobileClientIdUseCase
import clientid.GetOauthClientIdUseCase
import clientid.GetPushClientIdUseCase
import clientid.GetWebClientIdUseCase
import com.google.android.play.core.appupdate.c_2
import org.koin.dsl.module
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetAppSettingsUseCase
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetSberClientIdUseCase

val settingsUseCaseModule = module {
    factory { GetAppSettingsUseCase(get()) }
    factory { GetSberClientIdUseCase(get(), c_2.k(""), get()) }
    factory { GetOauthClientIdUseCase(get(), c_2.k("")) }
    factory { GetApiClientIdUseCase(get(), c_2.k("")) }
    factory { GetMobileClientIdUseCase(get(), c_2.k("")) }
    factory { GetWebClientIdUseCase(get(), c_2.k("")) }
    factory { GetAppClientIdUseCase(get(), c_2.k("")) }
    factory { GetPushClientIdUseCase(get(), c_2.k("")) }
}

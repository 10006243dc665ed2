package ru.melrivel.app2.shared.applink.di

import app.navigation.deeplink.LinkDataHolder
import org.koin.dsl.module
import ru.melrivel.app2.shared.applink.DeepLinkDataHolder
import ru.melrivel.app2.shared.applink.DispatchAppLinkScenario
import ru.melrivel.app2.shared.applink.usecase.GetDeepLinkDataUseCase
import ru.melrivel.app2.shared.applink.usecase.UpdateDeepLinkDataUseCase

val appLinkModule = module {
    // APPLINK
    factory { DispatchAppLinkScenario(get(), get(), get(), get(), get(), get(), get(), get()) }
    // One holder: the scenario stores the link, MainFragmentViewModelImpl reads it.
    single { DeepLinkDataHolder() }
    factory { UpdateDeepLinkDataUseCase(get()) }
    factory { GetDeepLinkDataUseCase(get()) }
    // single keeps one LinkDataHolder for the whole app, so data stored through it is seen by
    // every consumer, unlike the factories.
    single { LinkDataHolder() }
}

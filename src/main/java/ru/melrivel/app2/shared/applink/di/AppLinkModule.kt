package ru.melrivel.app2.shared.applink.di

import app.navigation.deeplink.DeepLinkHandler
import app.navigation.deeplink.LinkDataHolder
import linkdata.LinkDataUseCase
import linkdata.LinkRepository
import org.koin.dsl.module

val appLinkModule = module {
    // APPLINK
    factory { DeepLinkHandler(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // single keeps one LinkDataHolder for the whole app, so data stored through it is seen by
    // every consumer, unlike the factories.
    single { LinkDataHolder() }
    factory { LinkDataUseCase(get()) }
    factory { LinkRepository(get()) }
}

/*
 * Provides a new AppMarketOpener per request, built with the Context registered through
 * androidContext at Koin startup.
 */
package ru.melrivel.app2.di.shared.ratingui

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.app2.components.utils.market.AppMarketOpener

val utilsModule = module {
    factory { AppMarketOpener(androidContext()) }
}

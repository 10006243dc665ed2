/*
 * Builds RatingUtils with the Context from androidContext(), which throws unless androidContext
 * was set at Koin startup.
 */
package ru.melrivel.app2.shared.ratingui.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.app2.shared.ratingui.utils.RatingUtils

val utilsModule = module {
    factory { RatingUtils(androidContext()) }
}

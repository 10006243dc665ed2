/*
 * Binds AdvertisingRepository to one AdvertisingIdProvider, built on the application context and
 * reused by every injection point.
 */
package ru.melrivel.app2.di

import app.advertising2.AdvertisingIdProvider
import ru.melrivel.app2.shared.repository.advertising.AdvertisingRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val advertisingModule = module {
    single<AdvertisingRepository> {
        AdvertisingIdProvider(
            androidContext()
        )
    }
}

/*
 * Provides the device's ANDROID_ID as a lazily created Koin singleton String, so it is read at
 * most once per container.
 */
package ru.melrivel.app2.di

import android.annotation.SuppressLint
import android.provider.Settings
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

@SuppressLint("HardwareIds")
val hardwareIdModule = module {
    // Lookups must pass named("hardware_id"), because this definition is registered only under
    // that qualifier.
    single<String>(qualifier = named("hardware_id")) {
        Settings.Secure.getString(
            androidContext().contentResolver, Settings.Secure.ANDROID_ID
        )
    }
}

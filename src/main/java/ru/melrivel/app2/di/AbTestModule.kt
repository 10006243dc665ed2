package ru.melrivel.app2.di

import app.dalromex.DalroMexSharedPreferences
import app.dalromex.KeyValueStorage
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.plugin.abtest.AbTestSetting

val abTestModule = module {

    // Factories build a fresh wrapper on every get(), so each caller gets its own instance.
    factory<KeyValueStorage> {
        DalroMexSharedPreferences(androidContext())
    }

    single<AbTestSetting> { AbTestSetting() }
}

/*
 * Registers nine Koin singletons of SharedPreferences, each bound under a named qualifier whose
 * string is also the preferences file name it opens. Callers must inject with the matching
 * named(...) constant, and Koin must be started with androidContext(...) before any of them is
 * resolved.
 */
package ru.melrivel.app2.components.storage

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each value is both the Koin qualifier and the on-disk file name, so changing a value points the
 * binding at a different file.
 */
const val SP_NAME_AUTH = "AuthStorage"
const val SP_NAME_AUTH_RED_APP = "LoginDataHelper"
const val SP_NAME_DICTIONARY = "DictionaryStorage"
const val SP_MELRIVEL_RU = "MelrivelRuStorage"
const val SP_NAME_OTHER = "OtherStorage"
const val SP_DEBUG_SETTINGS = "DebugSettingsStorage"
const val SP_REGION_FILTER = "RegionFilter"
const val SP_APP = "AppData"
const val SP_APP_KEYS = "AppKeys"

/**
 * Singletons are built on first request and then reused; this module declares no unnamed
 * SharedPreferences binding.
 */
val sharedPreferencesModule = module {
    // androidContext() throws if Koin was started without an Android context.
    single<SharedPreferences>(named(SP_NAME_AUTH)) {
        getSharedPreferences(
            SP_NAME_AUTH,
            androidContext()
        )
    }
    single<SharedPreferences>(named(SP_NAME_AUTH_RED_APP)) {
        getSharedPreferences(
            SP_NAME_AUTH_RED_APP,
            androidContext()
        )
    }
    single<SharedPreferences>(named(SP_NAME_DICTIONARY)) {
        getSharedPreferences(
            SP_NAME_DICTIONARY,
            androidContext()
        )
    }
    single<SharedPreferences>(named(SP_MELRIVEL_RU)) {
        getSharedPreferences(
            SP_MELRIVEL_RU,
            androidContext()
        )
    }
    single<SharedPreferences>(named(SP_NAME_OTHER)) {
        getSharedPreferences(
            SP_NAME_OTHER,
            androidContext()
        )
    }
    single<SharedPreferences>(named(SP_DEBUG_SETTINGS)) {
        getSharedPreferences(
            SP_DEBUG_SETTINGS,
            androidContext()
        )
    }
    single<SharedPreferences>(named(SP_REGION_FILTER)) {
        getSharedPreferences(
            SP_REGION_FILTER,
            androidContext()
        )
    }
    single<SharedPreferences>(named(SP_APP)) {
        getSharedPreferences(
            SP_APP,
            androidContext()
        )
    }
    single<SharedPreferences>(named(SP_APP_KEYS)) {
        getSharedPreferences(
            SP_APP_KEYS,
            androidContext()
        )
    }
}

/**
 * MODE_PRIVATE limits the file to this app, and Android returns the same instance for repeated
 * calls with one name within a process.
 */
fun getSharedPreferences(name: String, context: Context): SharedPreferences =
    context.getSharedPreferences(name, Context.MODE_PRIVATE)

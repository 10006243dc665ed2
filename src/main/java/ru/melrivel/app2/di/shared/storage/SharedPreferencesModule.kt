/*
 * Registers the app's persistent key-value stores in Koin, each as a singleton under a string
 * qualifier. Most are Preferences DataStores declared as Context delegate properties, which take
 * over the values of their same-named SharedPreferences file on first access; only the rating
 * store has a corruption handler. The encrypted stores are EncryptedSharedPreferences built by
 * createEncryptedPreferences, which resets the key and file once on failure. The AppKeys stores
 * sit in a separate module, so they resolve only where that module is loaded.
 */
package ru.melrivel.app2.di.shared.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.security.crypto.EncryptedSharedPreferences
import crypto.EncryptionHelpers
import java.security.KeyStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.crashreport.ErrorReporter

// Each data store takes over the values of the SharedPreferences file with the same name
private val Context.regionFilterDataStore by preferencesDataStore(
    name = "RegionFilter",
    produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "RegionFilter")) }
)

private val Context.melrivelRuDataStore by preferencesDataStore(
    name = "MelrivelRuStorage",
    produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "MelrivelRuStorage")) }
)

private val Context.otherDataStore by preferencesDataStore(
    name = "OtherStorage",
    produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "OtherStorage")) }
)

private val Context.debugSettingsDataStore by preferencesDataStore(
    name = "DebugSettingsStorage",
    produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "DebugSettingsStorage")) }
)

private val Context.pushNotificationsDataStore by preferencesDataStore(
    name = "PushNotifications",
    produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "PushNotifications")) }
)

private val Context.appDataStore by preferencesDataStore(
    name = "AppData",
    produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "AppData")) }
)

private val Context.limitsDataStore by preferencesDataStore(
    name = "LimitsPreferences",
    produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "LimitsPreferences")) }
)

// Reports the corruption and starts over with empty preferences
private val corruptionHandler by lazy {
    // The Koin lookup runs inside the lambda, only when the rating file cannot be read, so Koin
    // must have been started by then.
    ReplaceFileCorruptionHandler { ex ->
        GlobalContext.get().get<ErrorReporter>().report(ex, null)
        emptyPreferences()
    }
}

/**
 * Unlike the other stores, a corrupt rating file is replaced with empty preferences instead of the
 * read failing with an exception.
 */
private val Context.ratingDataStore by preferencesDataStore(
    name = "ru.melrivel.app2.shared.rating",
    corruptionHandler = corruptionHandler,
    produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "ru.melrivel.app2.shared.rating")) }
)

/**
 * Each qualifier string equals its store name, so an injection site asks for named("OtherStorage")
 * to get that DataStore; single makes Koin build each one once.
 */
val sharedPreferencesModule = module {
    single(named("MelrivelRuStorage")) { androidContext().melrivelRuDataStore }
    single(named("OtherStorage")) { androidContext().otherDataStore }
    single(named("DebugSettingsStorage")) { androidContext().debugSettingsDataStore }
    single(named("RegionFilter")) { androidContext().regionFilterDataStore }
    single(named("PushNotifications")) { androidContext().pushNotificationsDataStore }
    single(named("AppData")) { androidContext().appDataStore }
    // This entry is an EncryptedSharedPreferences, not a DataStore, so it must be requested with
    // that type.
    single(named("AuthStorageEncrypted")) { createEncryptedPreferences(androidContext(), "AuthStorageEncrypted") }
    single(named("LimitsPreferences")) { androidContext().limitsDataStore }
    single(named("ru.melrivel.app2.shared.rating")) { androidContext().ratingDataStore }
}

/**
 * Builds encrypted preferences with the master key from EncryptionHelpers.keySpec; any exception
 * triggers one reset and retry, and an exception from the retry propagates to the caller.
 */
fun createEncryptedPreferences(context: Context, name: String): EncryptedSharedPreferences {
    return try {
        EncryptedSharedPreferences.a(
            context,
            name,
            EncryptionHelpers.masterKey(EncryptionHelpers.keySpec)
        )
    } catch (e: Exception) {
        // The key or the file cannot be used: drop both and create them again
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // An AndroidKeyStore instance must be loaded before entries can be deleted; null means no
        // input stream or password.
        keyStore.load(null)
        // Removes the master key so the retry creates a fresh one under the same alias.
        keyStore.deleteEntry(EncryptionHelpers.keySpec.keystoreAlias)

        // The old values were encrypted under the deleted key and could not be read back, so the
        // file goes too; everything stored under this name is lost.
        context.deleteSharedPreferences(name)

        EncryptedSharedPreferences.a(
            context,
            name,
            EncryptionHelpers.masterKey(EncryptionHelpers.keySpec)
        )
    }
}

val sharedPreferencesAppKeysModule = module {
    // Plain SharedPreferences, so these values are stored unencrypted, unlike AppKeysEncrypted
    // below.
    single<SharedPreferences>(named("AppKeys")) { androidContext().getSharedPreferences("AppKeys", Context.MODE_PRIVATE) }
    single(named("AppKeysEncrypted")) { createEncryptedPreferences(androidContext(), "AppKeysEncrypted") }
}

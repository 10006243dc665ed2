/*
 * Registers the app's local key-value storage in Koin. Top-level preferencesDataStore delegates
 * give one Preferences DataStore per file name, and each Koin single exposes one of them under a
 * qualifier that is the same string. Two encrypted SharedPreferences files are built through
 * createEncryptedPreferences, which recovers from failed creation by deleting the file and, as a
 * last step, the shared Keystore master key. A consumer must ask for the exact type and qualifier
 * string registered here, or resolution fails.
 */
package ru.melrivel.app2.shared.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.security.KeyStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Каждое хранилище переносит данные из SharedPreferences с тем же именем
private val Context.regionFilterDataStore by preferencesDataStore(
    name = "RegionFilter",
    produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "RegionFilter")) }
)
/**
 * preferencesDataStore keeps one instance per process for each file name. That is why the
 * delegates live at top level instead of inside the Koin definitions: DataStore throws when two
 * active instances use one file.
 */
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
/**
 * The name is used verbatim for both the DataStore file and the SharedPreferences source it
 * migrates from, so renaming it would leave existing data behind.
 */
private val Context.ratingDataStore by preferencesDataStore(
    name = "ru.melrivel.app2.shared.rating",
    produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "ru.melrivel.app2.shared.rating")) }
)

@Suppress("RemoveExplicitTypeArguments")
val sharedPreferencesModule = module {

    // Koin singles are created lazily on first resolution and then reused, so the delegate runs
    // once per process however many consumers inject this qualifier.
    single<DataStore<Preferences>>(named("MelrivelRuStorage")) {
        androidContext().melrivelRuDataStore
    }
    single<DataStore<Preferences>>(named("OtherStorage")) {
        androidContext().otherDataStore
    }

    single<DataStore<Preferences>>(named("DebugSettingsStorage")) {
        androidContext().debugSettingsDataStore
    }

    single<DataStore<Preferences>>(named("RegionFilter")) {
        androidContext().regionFilterDataStore
    }

    single<DataStore<Preferences>>(named("PushNotifications")) {
        androidContext().pushNotificationsDataStore
    }

    single<DataStore<Preferences>>(named("AppData")) {
        androidContext().appDataStore
    }

    // Зашифрованные preferences
    single<EncryptedSharedPreferences>(named("AuthStorageEncrypted")) {
        // The definition is registered as EncryptedSharedPreferences, not SharedPreferences, so an
        // injection site must request that type together with this qualifier.
        val context = androidContext()
        // Creating the file touches disk and the Android Keystore on whichever thread first
        // resolves this definition.
        createEncryptedPreferences(context, "AuthStorageEncrypted")
    }

    single<DataStore<Preferences>>(named("LimitsPreferences")) {
        androidContext().limitsDataStore
    }

    single<DataStore<Preferences>>(named("ru.melrivel.app2.shared.rating")) {
        androidContext().ratingDataStore
    }
}

/**
 * Отдельный модуль с preferences ключей приложения.
 */
@Suppress("RemoveExplicitTypeArguments")
val sharedPreferencesAppKeysModule = module {
    // MODE_PRIVATE limits the file to this app. Unlike the encrypted files, its contents are
    // stored in plain form.
    single<SharedPreferences>(named("AppKeys")) {
        val context = androidContext()
        context.getSharedPreferences("AppKeys", Context.MODE_PRIVATE)
    }

    // Зашифрованные preferences
    single<EncryptedSharedPreferences>(named("AppKeysEncrypted")) {
        val context = androidContext()
        // Both encrypted files use the single master key alias from MasterKeys.AES256_GCM_SPEC, so
        // a key deletion during either file's recovery affects this file too.
        createEncryptedPreferences(context, "AppKeysEncrypted")
    }
}

/**
 * Создаёт зашифрованные SharedPreferences.
 *
 * Использует EncryptedSharedPreferences с AES256_SIV для ключей и AES256_GCM для значений.
 * При ошибке удаляет старый файл и пересоздаёт; ключ из Keystore удаляется, только если и это не удалось.
 */
private fun createEncryptedPreferences(
    context: Context,
    fileName: String
): EncryptedSharedPreferences {
    // create returns SharedPreferences, and the cast narrows it to the type the Koin definitions
    // register. MasterKeys.getOrCreate generates the Keystore key only when the alias is absent.
    return try {
        EncryptedSharedPreferences.create(
            fileName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    } catch (e: Exception) {

        // The old file holds entries that can no longer be decrypted, so it is removed first while
        // the shared master key is kept for the other encrypted file.
        context.deleteSharedPreferences(fileName)

        // The second attempt keeps the existing master key. It succeeds when the failure came from
        // the file's stored contents, because a fresh file gets a new keyset wrapped by the
        // current key.
        try {
            EncryptedSharedPreferences.create(
                fileName,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ) as EncryptedSharedPreferences
        } catch (retryError: Exception) {

            // The AndroidKeyStore must be loaded, with a null parameter, before its entries can be
            // read or deleted.
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // Removing the alias makes the next getOrCreate generate a new master key. Data in the
            // other encrypted file that was wrapped by the old key can then no longer be
            // decrypted.
            keyStore.deleteEntry(MasterKeys.AES256_GCM_SPEC.keystoreAlias)

            // The file is removed again to keep the new key from meeting unreadable ciphertext.
            context.deleteSharedPreferences(fileName)

            // This retry has no catch, so a further failure propagates out of the Koin definition
            // that requested the file.
            EncryptedSharedPreferences.create(
                fileName,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ) as EncryptedSharedPreferences
        }
    }
}

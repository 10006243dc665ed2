package ru.melrivel.app2.di

import android.annotation.SuppressLint
import android.provider.Settings
import appinfo.ContextProvider
import app.mapping.EducationMapper
import app.util.MiscHelpers

/**
 * Lint flags reading ANDROID_ID; the suppression covers the whole module definition.
 */
@SuppressLint("HardwareIds")
val hardwareIdModule = MiscHelpers.buildModule {
    // Singleton, so ANDROID_ID is read once per container and shared under this qualifier.
    single<String>(qualifier = EducationMapper.qualifierOf("hardware_id")) {
        Settings.Secure.getString(
            ContextProvider.getContext(
                this
            ).contentResolver, Settings.Secure.ANDROID_ID
        )
    }
}

package ru.melrivel.app2.shared.usecase

import android.os.Build

/**
 * Класс для получения значения поля UserAgent
 */
class GetUserAgentScenario(
    private val deviceModel: String,
) {

    suspend operator fun invoke(): String {
        val version = "5.98.1"
        val build = "2021059801"
        val os = ANDROID
        // The OS release is read from the running device on every call, not fixed at construction.
        val osVersion = Build.VERSION.RELEASE
        val app = OK_HTTP

        // The result has the form "Melrivel/<version> (<model>; build:<build>; Android <release>)
        // okhttp/4.12.0", with the model passed in by the caller.
        return "Melrivel/$version (" +
                "$deviceModel; " +
                "build:$build; " +
                "$os $osVersion) " +
                app
    }

    private companion object {
        private const val ANDROID = "Android"
        private const val OK_HTTP = "okhttp/4.12.0"
    }
}

package ru.melrivel.app2

import cloud.galvenor.mobile_sdk.Galvenor
import app.bridge.ExceptionHandlerFactory
import ru.melrivel.app2.app.App

internal class GoogleApplication : App() {

    /**
     * Galvenor is initialised only in debug builds here; in release builds this override does
     * nothing.
     */
    override fun initGalvenor(isDebug: Boolean) {
        if (isDebug) {
            Galvenor.Companion.init(
                applicationContext,
                galvenorConfiguration.value,
                listOf(ExceptionHandlerFactory)
            )
        }
    }

}

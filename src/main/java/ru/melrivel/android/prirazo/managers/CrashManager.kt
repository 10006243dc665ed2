/*
 * Keeps a crash repository that is built from the application and logger only when first read.
 */
package ru.melrivel.android.prirazo.managers

import android.app.Application
import app.logging3.Logger2

class CrashManager(
    context: Application,
    logger: Logger2,
    private val onError: (Throwable) -> Unit
) {

    private val crashRepository by lazy {
        createCrashRepository(context, logger)
    }
}

@file:JvmName("PriraZoModuleKt")

package ru.melrivel.app2.di

import app.crashreport.ErrorReporter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.coroutines3.ProcessUtils
import ru.melrivel.android.prirazo.core.PriraZo

val priraZoModule: Module = module {
    // Single, so the config change below runs once per container.
    single {
        val errorReporter = get<ErrorReporter>()
        // Every throwable the monitor catches goes to ErrorReporter with no extra data.
        val priraZo = PriraZo(androidContext()) { throwable ->
            errorReporter.report(throwable as Throwable, null)
        }
        // Switch reporting off and pass the new state on to the session service, if it is connected
        if (ProcessUtils.isMainProcess(priraZo.application)) {
            val config = priraZo.config
            config.enabled = false
            // If the session service is not connected, the new state is not sent (the session
            // service is not in the build).
        }
        priraZo
    }
}

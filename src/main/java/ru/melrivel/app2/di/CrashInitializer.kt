/*
 * Starts crash reporting by taking the CrashReporter from Koin's root scope and initializing it
 * with the given context; Koin must be started before init runs.
 */
package ru.melrivel.app2.di

import android.content.Context
import org.koin.core.component.KoinComponent
import ru.melrivel.app2.components.services.crash.CrashReporter

class CrashInitializer : KoinComponent {

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun init(context: Context) {
        val rootScope = getKoin().scopeRegistry.rootScope

        val crashReporter = rootScope.get<CrashReporter>()
        crashReporter.initReporter(context)
    }


}

/*
 * Adds a Koin module to a KoinApplication that must already be stored in koinApplication, or the
 * call throws IllegalStateException. The lock on the object makes concurrent loads run one at a
 * time.
 */
package koin

import org.koin.core.KoinApplication
import org.koin.core.module.Module

object KoinLoader {
    @JvmField
    var koinApplication: KoinApplication? = null

    fun loadModules(module: Module, loadDependenciesAsync: Boolean) {
        synchronized(this) {
            val kApp: KoinApplication = koinApplication
                ?: throw IllegalStateException("KoinApplication has not been started")
            kApp.koin.loadModules(
                listOf(module),
                true
            )
            // Only when the flag is true are eager instances created right away.
            if (loadDependenciesAsync) kApp.koin.createEagerInstances()
        }

    }
}

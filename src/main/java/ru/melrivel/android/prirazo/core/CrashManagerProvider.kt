package ru.melrivel.android.prirazo.core

import ru.melrivel.android.prirazo.managers.CrashManager

/**
 * A provider for [CrashManager] that injects [PriraZo] state into the manager's constructor.
 */
internal class CrashManagerProvider(
    private val monitor: PriraZo
) : () -> CrashManager {
    /**
     * Each call builds a new manager that reads the monitor's application, breadcrumbs and error
     * listener at call time.
     */
    override fun invoke(): CrashManager = CrashManager(
        application = monitor.application,
        breadcrumbs = monitor.breadcrumbs,
        errorListener = monitor.errorListener
    )
}

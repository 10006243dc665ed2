package ru.melrivel.android.prirazo.core

import ru.melrivel.android.prirazo.managers.SessionManager

/**
 * Provider for [SessionManager] that injects [PriraZo] state into the manager's constructor.
 */
internal class SessionManagerProvider(
    private val monitor: PriraZo,
    private val sessionId: String
) : () -> SessionManager {
    /**
     * Each call builds a new manager bound to the session id fixed when this provider was created,
     * plus the monitor's current state.
     */
    override fun invoke(): SessionManager = SessionManager(
        application = monitor.application,
        sessionId = sessionId,
        breadcrumbs = monitor.breadcrumbs,
        errorListener = monitor.errorListener
    )
}

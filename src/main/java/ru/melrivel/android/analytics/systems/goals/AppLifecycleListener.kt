package ru.melrivel.android.analytics.systems.goals

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.sentry.h3_2

/**
 * Реализация [DefaultLifecycleObserver]: при старте и остановке приложения пишет в лог и вызывает переданные действия
 */
internal class AppLifecycleListener(
    private val onStartAction: () -> Unit,
    private val onStopAction: () -> Unit,
    private val logger: h3_2
) : DefaultLifecycleObserver {

    /**
     * The log line is written before the action runs, so it appears even if onStartAction throws.
     */
    override fun onStart(owner: LifecycleOwner) {
        logger.a(">>>>> ON_START EXECUTE <<<<")
        onStartAction()
    }

    /**
     * The order matches onStart: log first, then the action, so the stop is recorded before any
     * failure.
     */
    override fun onStop(owner: LifecycleOwner) {
        logger.a(">>>>> ON_STOP EXECUTE <<<<")
        onStopAction()
    }
}

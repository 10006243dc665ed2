/*
 * Forwards the start and stop callbacks of whatever lifecycle this observer is registered on to
 * two caller-supplied actions. In each case it first passes a fixed marker string to the logger's
 * a method.
 */
package ru.melrivel.android.prirazo.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.DefaultLogger
import logging.Logger

/**
 * Реализация [DefaultLifecycleObserver]: при старте и остановке приложения пишет в лог и вызывает переданные действия.
 */
internal class AppLifecycleListener(
    private val onStartAction: () -> Unit,
    private val onStopAction: () -> Unit,
    logger: DefaultLogger
) : DefaultLifecycleObserver {

    /**
     * The constructor's DefaultLogger is kept under the Logger type, so only Logger members are
     * used here.
     */
    private val logger: Logger = logger

    override fun onStart(owner: LifecycleOwner) {
        logger.a(">>>>> ON_START EXECUTE <<<<")
        onStartAction()
    }

    override fun onStop(owner: LifecycleOwner) {
        logger.a(">>>>> ON_STOP EXECUTE <<<<")
        onStopAction()
    }
}

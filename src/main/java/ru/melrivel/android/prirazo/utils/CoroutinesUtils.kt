package ru.melrivel.android.prirazo.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Запускает [block] в [GlobalScope] на IO-диспетчере, ошибки передаются в [onError].
 *
 * Launches [block] in [GlobalScope] on the IO dispatcher, errors are passed to [onError].
 */
@OptIn(DelicateCoroutinesApi::class)
internal fun ioJob(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
) {
    // The exception handler catches only uncaught failures of this coroutine; GlobalScope ties the
    // job to no lifecycle, so it keeps running after the caller is gone.
    GlobalScope.launch(CoroutineExceptionHandler { _, throwable -> onError(throwable) } + Dispatchers.IO) {
        block()
    }
}

/**
 * Запускает [block] в [GlobalScope] на главном потоке, ошибки передаются в [onError].
 *
 * Launches [block] in [GlobalScope] on the main thread, errors are passed to [onError].
 */
@OptIn(DelicateCoroutinesApi::class)
internal fun uiJob(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = GlobalScope.launch(
    context = CoroutineExceptionHandler { _, throwable -> onError(throwable) } + Dispatchers.Main
) {
    // Unlike ioJob, the Job is returned so the caller can cancel the main-thread work.
    block()
}

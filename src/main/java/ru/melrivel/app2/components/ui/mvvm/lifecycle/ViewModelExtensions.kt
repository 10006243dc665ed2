package ru.melrivel.app2.components.ui.mvvm.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.CallbackExceptionHandler
import ui.ObjectExceptionHandler
import ru.melrivel.app2.components.ui.mvvm.coroutines.DispatchersProvider

/**
 * Errors from ioJob without onError are swallowed by this no-op.
 */
private val ioJobErrorHandler: (Throwable) -> Unit = {}

/**
 * Выполнение задачи [block] в IO-потоке с обработкой исключений
 */
fun ViewModel.ioJob(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
) = viewModelScope.launch(
    context = CallbackExceptionHandler(onError) +
            DispatchersProvider.IO,
    block = block
)

/**
 * Выполнение задачи [block] в IO-потоке, исключения игнорируются
 */
@Suppress("unused")
fun ViewModel.ioJob(block: suspend CoroutineScope.() -> Unit) =
    ioJob(ioJobErrorHandler, block)

/**
 * Выполнение задачи [block] в MAIN-потоке
 */
@Suppress("unused")
fun ViewModel.uiJob(block: suspend CoroutineScope.() -> Unit) =
    viewModelScope.launch(
        context = DispatchersProvider.Main,
        block = block
    )

/**
 * Выполнение задачи [block] в MAIN-потоке с обработкой исключений
 */
fun ViewModel.uiJob(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
) = viewModelScope.launch(
    context = ObjectExceptionHandler(onError) +
            DispatchersProvider.Main,
    block = block
)

/**
 * Выполнение задачи [block] в IO-потоке; исключение передаётся в [onError]
 */
fun ViewModel.ioJobWithErrorHandler(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
) = viewModelScope.launch(
    context = CallbackExceptionHandler(onError) +
            DispatchersProvider.IO,
    block = block
)

/**
 * Выполнение задачи [block] в MAIN-потоке; исключение передаётся в [onError]
 */
fun ViewModel.uiJobWithErrorHandler(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
) = viewModelScope.launch(
    context = CallbackExceptionHandler(onError) +
            DispatchersProvider.Main,
    block = block
)

/**
 * Выполнение задачи [block] в IO-потоке; исключение передаётся в [handler]
 */
fun ViewModel.launchSafeWithHandling(
    handler: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
) = ioJobWithErrorHandler(handler, block)

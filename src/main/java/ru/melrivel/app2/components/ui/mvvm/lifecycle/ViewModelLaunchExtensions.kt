package ru.melrivel.app2.components.ui.mvvm.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.melrivel.app2.components.ui.mvvm.coroutines.DispatchersProvider

/**
 * Runs [block] in the IO dispatcher for its side effects only (no result is handed back); an
 * exception goes to [onError] on the same thread.
 */
fun ViewModel.launchNoResponse(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job = ioJob(onError, block)

/**
 * Runs [block] on the main thread, for the LiveData the screen reads; it is queued, not awaited.
 */
fun ViewModel.onMainThread(block: () -> Unit) {
    viewModelScope.launch(DispatchersProvider.Main) { block() }
}

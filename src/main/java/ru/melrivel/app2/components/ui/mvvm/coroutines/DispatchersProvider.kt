/*
 * Supplies the IO and Main coroutine contexts, passing each read through dispatcherOverride, which
 * as written just calls the given factory.
 */
package ru.melrivel.app2.components.ui.mvvm.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object DispatchersProvider {
    val dispatcherOverride: (() -> CoroutineContext) -> CoroutineContext = { it() }

    val IO: CoroutineContext get() = dispatcherOverride { Dispatchers.IO }

    val Main: CoroutineContext get() = dispatcherOverride { Dispatchers.Main }
}

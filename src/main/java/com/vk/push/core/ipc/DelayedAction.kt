/*
 * Broadcasts actions from actionWithDelay to every collector started by invoke, which filters and
 * handles them in its scope. The shared flow keeps no replay, so invoke must already be collecting
 * before actionWithDelay emits, or the action is lost. The default scope runs emits and handlers
 * one at a time.
 */
package com.vk.push.core.ipc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Действия передаются через общий поток; подряд идущие действия с одинаковой задержкой пропускаются.
 */
internal class DelayedAction<ACTION>(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1)),
) {

    private val delayedActionFlow = MutableSharedFlow<DelayedActionWrapper<ACTION?>>()

    fun actionWithDelay(delayMillis: Long, action: ACTION? = null) {
        scope.launch { delayedActionFlow.emit(DelayedActionWrapper(delayMillis, action)) }
    }

    fun invoke(onFilterAction: (ACTION?) -> Boolean, onAction: (ACTION?) -> Unit): Job {
        // Each call adds its own collector. For example, delays 100, 100, 200 pass only the first
        // and third actions to onFilterAction.
        return delayedActionFlow
            .distinctUntilChangedBy { it.delayMillis }
            .filter { onFilterAction(it.action) }
            .onEach { onAction(it.action) }
            .launchIn(scope)
    }

    class DelayedActionWrapper<T>(
        val delayMillis: Long,
        val action: T
    )
}

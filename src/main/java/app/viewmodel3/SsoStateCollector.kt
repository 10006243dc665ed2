/*
 * Handles emitted values by which constructor built it: the SsoChannel form sends each value to
 * the channel, and the FlowViewModel form copies a Pair's link and color into the view model's
 * state.
 */
package app.viewmodel3

import app.channel.SsoChannel
import app.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SsoStateCollector : FlowCollector<Any?> {
    private val tag: Int
    private val source: Any

    constructor(viewModel: FlowViewModel) {
        tag = 0
        source = viewModel
    }

    constructor(channel: SsoChannel) {
        tag = 1
        source = channel
    }

    override suspend fun emit(value: Any?) {
        if (tag != 0) {
            val channel = source as SsoChannel
            channel.send(value)
            return
        }

        // Null values are skipped, and a value that is not a Pair throws ClassCastException.
        val result = value as Pair<String, Int?>?
        if (result != null) {
            val viewModel = source as FlowViewModel
            val (link, color) = result
            val newState = viewModel.state.value.copy(link = link, color = color)
            viewModel.state.update { newState }
        }
    }
}

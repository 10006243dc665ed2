/*
 * Combines several flows into resume screen states. Once every source has emitted, it emits a new
 * state whenever any source emits. It relies on the coroutines library's internal combineInternal,
 * which is why visibility checks are suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.melrivel.app2.features.resume.create.presentation.resume

import app.resume.AutoresponseResumeUIState
import app.resume.GeneralResumeUIState
import Dm.ResumeScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction

class SpecialCombineFlow(
    private val flows: Array<out Flow<*>>,
    private val viewModel: ResumeFragmentViewModelImpl
) : Flow<ResumeScreenState> {

    /**
     * Slots are fixed by index: 0 is the resume, 1 is loading, 2 is menu visibility, 3 is filled
     * blocks, 4 is the menu action and 5 is missing fields. The flows must come in this order:
     * five are enough for general mode, and autoresponse mode needs six. A null or wrongly typed
     * Boolean or Set throws.
     */
    override suspend fun collect(collector: FlowCollector<ResumeScreenState>) =
        collector.combineInternal(flows, arrayFactory = { arrayOfNulls(flows.size) }) {
            // The mode is read on every combination, so changing it switches the state type on the
            // next emission.
            val state = if (viewModel.isAutoresponseMode) {
                AutoresponseResumeUIState(
                    resume = it[0] as? Resume,
                    isLoading = it[1] as Boolean,
                    isMenuVisible = it[2] as Boolean,
                    missingFields = it[5] as Set<ResumeBlockType>
                )
            } else {
                GeneralResumeUIState(
                    resume = it[0] as? Resume,
                    filledBlocks = it[3] as Set<ResumeBlockType>,
                    isLoading = it[1] as Boolean,
                    isMenuVisible = it[2] as Boolean,
                    menuItemsVisibleState = it[4] as? ResumeAction
                )
            }
            emit(state)
        }
}

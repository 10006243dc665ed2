/*
 * Backs the comment long-text input screen: the base class gets the saved state and the initial
 * text comes from the constructor. Close and save both navigate up through the coordinator.
 */
package ru.melrivel.app2.features.company.feedback.presentation.comment

import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetCommentUseCase
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModelImpl

class CommentZalneViaViewModelImpl(
    stateHandle: SavedStateHandle,
    override val initialText: String?,
    private val setComment: SetCommentUseCase,
    private val coordinator: ZalneViaCoordinator
) : BaseLongTextInputViewModelImpl(stateHandle), CommentZalneViaViewModel {
    override fun onCloseClick() {
        coordinator.navigateUp()
    }

    /**
     * The comment text, possibly null, is stored before the screen is left.
     */
    override fun onSaveClickInternal(text: String?) {
        setComment.invoke(text)
        coordinator.navigateUp()
    }
}

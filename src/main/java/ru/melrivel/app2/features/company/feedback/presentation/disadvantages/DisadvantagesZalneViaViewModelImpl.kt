/*
 * Backs the disadvantages long-text input screen: the base class gets the saved state and the
 * initial text comes from the constructor. Close and save both navigate up through the
 * coordinator.
 */
package ru.melrivel.app2.features.company.feedback.presentation.disadvantages

import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetDisadvantagesUseCase
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModelImpl

class DisadvantagesZalneViaViewModelImpl(
    stateHandle: SavedStateHandle,
    override val initialText: String?,
    private val setDisadvantages: SetDisadvantagesUseCase,
    private val coordinator: ZalneViaCoordinator
): BaseLongTextInputViewModelImpl(stateHandle), DisadvantagesZalneViaViewModel {
    override fun onCloseClick() {
        coordinator.navigateUp()
    }

    /**
     * The disadvantages text is passed on as is, null included, and only then does the screen
     * close.
     */
    override fun onSaveClickInternal(text: String?) {
        setDisadvantages.invoke(text)
        coordinator.navigateUp()
    }
}

/*
 * Backs the advantages long-text input screen: the base class gets the saved state and the initial
 * text comes from the constructor. Close and save both leave through the coordinator.
 */
package ru.melrivel.app2.features.company.feedback.presentation.advantages

import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetAdvantagesUseCase
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModelImpl

class AdvantagesZalneViaViewModelImpl(
    stateHandle: SavedStateHandle,
    override val initialText: String?,
    private val setAdvantages: SetAdvantagesUseCase,
    private val coordinator: ZalneViaCoordinator
) : BaseLongTextInputViewModelImpl(stateHandle), AdvantagesZalneViaViewModel {
    override fun onCloseClick() {
        coordinator.navigateUp()
    }

    /**
     * The text, which may be null, goes to the use case before leaving the screen.
     */
    override fun onSaveClickInternal(text: String?) {
        setAdvantages.invoke(text)
        coordinator.navigateUp()
    }
}

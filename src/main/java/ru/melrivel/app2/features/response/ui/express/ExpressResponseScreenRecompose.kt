/*
 * Holds every argument of ExpressResponseScreen together with saved change flags. When the Compose
 * runtime invokes it with a composer, it calls the screen again with those same values, so the
 * stored fields must match the screen's parameters one for one.
 */
package ru.melrivel.app2.features.response.ui.express

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.melrivel.app2.features.response.presentation.express.ExpressResponseUiState

private class ExpressResponseScreenRecompose(
    private val uiState: ExpressResponseUiState,
    private val onFirstFieldChange: (String) -> Unit,
    private val onSecondFieldChange: (String) -> Unit,
    private val onSubmitClick: () -> Unit,
    private val onPhoneChange: (String) -> Unit,
    private val onPhoneButtonClick: () -> Unit,
    private val onFirstActionClick: () -> Unit,
    private val onSecondActionClick: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the saved flags, and updateChangedFlags adjusts them for the repeated
        // call.
        val changedFlags = updateChangedFlags(changedFlags or 0b1)
        // Arguments are passed by position in declaration order. Several callbacks share a type,
        // so swapping two here would still compile but send clicks to the wrong handler.
        ExpressResponseScreen(
            uiState,
            onFirstFieldChange,
            onSecondFieldChange,
            onSubmitClick,
            onPhoneChange,
            onPhoneButtonClick,
            onFirstActionClick,
            onSecondActionClick,
            composer,
            changedFlags
        )
    }
}

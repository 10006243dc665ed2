/*
 * Draws the two express-response buttons inside a column, but only when the UI state passes a
 * completeness and verification check. Otherwise it draws nothing, and each button click goes
 * directly to the stored callback.
 */
package ru.melrivel.app2.features.response.ui.express

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.melrivel.app2.features.response.presentation.express.ExpressResponseUiState
import ru.melrivel.app2.features.response.presentation.express.PhoneVerificationState

private class ExpressResponseScreenActions(
    private val uiState: ExpressResponseUiState,
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Buttons are shown only when every field is filled and the phone is verified
        val buttonVisibility = uiState.run {
            listOf(
                firstField,
                secondField,
                dateField,
                phoneState.phone
            ).all {
                // isNullOrEmpty does not trim, so a value made only of spaces still counts as
                // filled. A single null or empty value among the four hides both buttons.
                it.value.isNullOrEmpty().not()
            } && (phoneState.verificationState == PhoneVerificationState.VERIFIED)
        }

        if (buttonVisibility) {
            columnScope.ExpressResponseButtons(
                onFirstButtonClick = onFirstClick,
                onSecondButtonClick = onSecondClick
            )
        }
    }
}

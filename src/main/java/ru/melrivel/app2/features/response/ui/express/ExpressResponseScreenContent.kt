/*
 * Builds the express-response form inside a column scope: a title, then a 28dp gap, then a column
 * holding two text fields, a tappable date field and an optional phone field. All displayed text
 * comes from uiState. Edits and taps only leave through the callbacks, so a field changes on
 * screen only after the caller updates the state and the form recomposes. Each field reads its
 * error flag and its supporting text from the same field state, so the two always match.
 */
package ru.melrivel.app2.features.response.ui.express

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.date.reformatDateString
import ru.melrivel.app2.components.ui.compose.composables.clickableMelrivelBlueTextFieldV2
import ru.melrivel.app2.components.ui.compose.composables.melrivelBlueTextFieldV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import ru.melrivel.app2.features.response.presentation.express.ExpressResponseUiState

private class ExpressResponseScreenContent(
    private val uiState: ExpressResponseUiState,
    private val onFirstFieldChange: (String) -> Unit,
    private val onSecondFieldChange: (String) -> Unit,
    private val onFirstButtonClick: () -> Unit,
    private val onPhoneChange: (String) -> Unit,
    private val onPhoneButtonClick: () -> Unit
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Text(
            text = stringResource(R.string.response_express_title),
            style = LocalTypography.current.t2Bold
        )
        Spacer(modifier = Modifier.height(28.dp))
        // spacedBy places 12dp only between children, so no gap is added after the last field.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null value shows as an empty field. normalizeInput runs only on non-null values,
            // and the field displays its result rather than the raw stored value.
            melrivelBlueTextFieldV2(
                text = uiState.firstField.value
                    ?.normalizeInput()
                    .orEmpty(),
                onValueChange = onFirstFieldChange,
                hint = stringResource(R.string.response_express_first_hint),
                isError = uiState.firstField.hasError(),
                supportingText = uiState.firstField.error
            )
            // Follows the same null handling as the first field, with its own callback, hint and
            // error.
            melrivelBlueTextFieldV2(
                text = uiState.secondField.value
                    ?.normalizeInput()
                    .orEmpty(),
                onValueChange = onSecondFieldChange,
                hint = stringResource(R.string.response_express_second_hint),
                isError = uiState.secondField.hasError(),
                supportingText = uiState.secondField.error
            )
            // The date field takes no typed input. A tap calls onFirstButtonClick, and the shown
            // text changes only when uiState.dateField is replaced.
            clickableMelrivelBlueTextFieldV2(
                // The stored date is converted from yyyy-MM-dd to dd.MM.yyyy for display
                text = uiState.dateField
                    .value
                    ?.let { reformatDateString("yyyy-MM-dd", "dd.MM.yyyy", it) }
                    .orEmpty(),
                onClick = onFirstButtonClick,
                hint = stringResource(R.string.response_express_date_hint),
                trailingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_calendar),
                        contentDescription = null
                    )
                },
                supportingText = if (uiState.dateField.hasError()) {
                    // When the date has an error, its error text takes the place of the fixed date
                    // hint, so the two are never shown together.
                    uiState.dateField.error
                } else {
                    stringResource(id = R.string.response_express_date_supporting_text)
                },
                isError = uiState.dateField.hasError()
            )
            // When isVisible is false, the phone field is left out of the column entirely rather
            // than hidden, so no spacing is reserved for it.
            if (uiState.phoneState.isVisible) {
                PhoneTextField(
                    state = uiState.phoneState,
                    onValueChanged = onPhoneChange,
                    onActionClick = onPhoneButtonClick
                )
            }
        }
    }
}

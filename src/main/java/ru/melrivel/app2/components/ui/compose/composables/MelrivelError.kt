/*
 * Shows a full-screen error placeholder. A title, an apology line and a refresh button are stacked
 * and centred, with all text taken from string resources. The composable holds no state. Its only
 * action is the button, which hands the click to the caller's onClick, so any retry is up to the
 * caller.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme

@Composable
fun MelrivelError(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // fillMaxSize comes after the caller's modifier, so the box fills whatever space is left once
    // that modifier is applied, and it centres the column in that space.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
        ) {
            // fillMaxWidth stretches the column to the box's width, so TextAlign.Center centres
            // wrapped lines across that whole width and not just the text's own width.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.error_title_smt_went_wrong),
                style = MelrivelTheme.typography.t2Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.error_text_error_sorry),
                color = MelrivelTheme.colorsV2.text.secondary,
                style = MelrivelTheme.typography.b2Regular,
                textAlign = TextAlign.Center
            )
            // The 32dp gap sets the button apart from the text, which is spaced only 8dp from the
            // title.
            Spacer(modifier = Modifier.height(32.dp))
            PrimaryLightBlueButton(
                text = stringResource(id = R.string.error_button_refresh),
                onClick = onClick
            )
        }
    }
}

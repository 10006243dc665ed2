/*
 * Shows a full-screen prompt asking the user to update the app, built with Compose: an optional
 * close toolbar, an icon and title, a list of advantage rows, and an update button held near the
 * bottom. AppUpdateScreen places TitleRow and AppUpdateAdvantagesList inside a padded inner
 * column. It keeps no state of its own, reads only isCloseAvailable from the UI state, and passes
 * clicks on to the two callbacks.
 */
package ru.melrivel.app2.shared.appupdate.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import info.InfoRowData
import ru.melrivel.app2.components.ui.compose.composables.CloseButtonToolbar
import ru.melrivel.app2.components.ui.compose.composables.list.InfoRow
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import app.update2.AppUpdateUiState

/**
 * Draws each advantage as an info row with a green done icon. There is a 16dp gap before the first
 * row and after every row, so an empty list still produces one 16dp spacer.
 */
@Composable
fun AppUpdateAdvantagesList(advantages: List<String>) {
    Column {
        Spacer(Modifier.height(16.dp))
        advantages.forEach {
            InfoRow(InfoRowData(R.drawable.list_icon_done_green, it))
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Declared on ColumnScope because Modifier.align with a horizontal alignment is only available
 * inside a Column; this lets the image be centred while the title text fills the width and centres
 * its own text.
 */
@Composable
fun ColumnScope.TitleRow() {
    Image(
        painter = painterResource(R.drawable.ic_update_arrow),
        contentDescription = "",
        modifier = Modifier.align(Alignment.CenterHorizontally),
    )
    Spacer(Modifier.height(32.dp))
    Text(
        text = stringResource(R.string.app_update_title),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = LocalTypography.current.t1Bold
    )
}

@Composable
fun AppUpdateScreen(
    state: AppUpdateUiState,
    advantages: List<String>,
    onUpdateClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Spacer(Modifier.height(16.dp))
        // When closing is not allowed the toolbar is left out completely, so the content moves up
        // by its height and the update button is the only action on screen.
        if (state.isCloseAvailable) {
            CloseButtonToolbar(modifier = Modifier.padding(horizontal = 16.dp)) { onCloseClick() }
        }
        Spacer(Modifier.height(24.dp))
        // This column gets a bounded height from the outer fillMaxSize column, which lets the
        // weighted spacer below take up the leftover vertical space.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            TitleRow()
            AppUpdateAdvantagesList(advantages = advantages)
            // Pushes the button to the bottom while keeping at least 16dp of space
            Spacer(Modifier.weight(1f).sizeIn(minHeight = 16.dp))
            primaryBlueButtonV2(
                text = stringResource(id = R.string.app_update_button),
                onClick = onUpdateClick,
            )
            // Keeps a fixed 24dp gap under the button, so the button never touches the bottom edge
            // even when the list is long.
            Spacer(Modifier.height(24.dp))
        }
    }
}

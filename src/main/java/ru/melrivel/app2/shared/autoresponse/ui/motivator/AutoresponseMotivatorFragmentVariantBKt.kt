/*
 * Renders the motivator screen: a close toolbar, then a padded column with a round picture and a
 * centred title. Below the title it shows a progress indicator while the state is loading, or
 * otherwise the info rows with two action buttons pushed to the bottom. ContentScreen reads only
 * isLoading and items from the state and passes the three click lambdas straight to the toolbar
 * and buttons. TitleRow is a ColumnScope extension so it can centre the image with align.
 */
package ru.melrivel.app2.shared.autoresponse.ui.motivator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.models.autoresponse.AutoresponseInfo
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.composables.CloseButtonToolbar
import ru.melrivel.app2.components.ui.compose.composables.PrimaryButton
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.composables.SecondaryButton
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import state.AutoresponseMotivatorState

@Composable
private fun AutoresponseInfoList(
    items: List<AutoresponseInfo>,
) {
    // Every row, including the last, is followed by a 16dp gap, so an empty list draws nothing at
    // all.
    items.forEach {
        AutoresponseInfoRow(it)
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun ColumnScope.TitleRow() {
    Image(
        painter = painterResource(R.drawable.ic_autoresponse_man),
        contentDescription = "",
        modifier = Modifier
            .clip(CircleShape)
            .size(80.dp)
            .align(Alignment.CenterHorizontally)
    )
    Spacer(Modifier.height(32.dp))
    Text(
        text = stringResource(R.string.autoresponse_after_create_resume_title_2),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = LocalTypography.current.h3,
    )
}

@Composable
fun ContentScreen(
    state: AutoresponseMotivatorState,
    onTryClick: () -> Unit,
    onSearchClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        CloseButtonToolbar(onCloseClick)
        Column(
            Modifier.padding(16.dp)
        ) {
            // TitleRow can be called here only because the inner Column supplies the ColumnScope
            // receiver it needs.
            TitleRow()
            Spacer(Modifier.height(32.dp))

            if (state.isLoading) {
                // weight is only available inside a ColumnScope; it lets the progress box fill the
                // height left under the title instead of collapsing to the indicator's size.
                Box(modifier = Modifier.weight(1f)) {
                    MelrivelProgress()
                }
            } else {
                AutoresponseInfoList(items = state.items)
                // The weighted spacer is measured after the unweighted children and takes all
                // leftover height, which pushes the two buttons to the bottom; if the rows already
                // fill the column, it gets no height.
                Spacer(Modifier.weight(1f))
                PrimaryButton(
                    text = stringResource(R.string.autoresponse_try_button),
                    onClick = onTryClick
                )
                Spacer(Modifier.height(12.dp))
                SecondaryButton(
                    text = stringResource(R.string.autoresponse_search_yourself),
                    onClick = onSearchClick
                )
            }
        }
    }
}

/*
 * Builds a Compose screen with a close toolbar, a centred icon and headline, and below them either
 * a progress indicator or a card holding two action buttons. SuccessCreateResumeScreen lays these
 * out and passes its click callbacks straight down to the toolbar and card. None of these
 * functions holds state, so the caller decides when isLoading changes and the screen recomposes.
 */
package ru.melrivel.app2.shared.autoresponse.ui.motivator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.composables.CloseButtonToolbar
import ru.melrivel.app2.components.ui.compose.composables.PrimaryButton
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.composables.SecondaryButton
import ru.melrivel.app2.components.ui.compose.theme.LocalColors
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

@Composable
fun AutoresponseButtons(
    onTryClick: () -> Unit,
    onShowMoreClick: () -> Unit
) {
    // Clipping comes before background so the card colour is painted only inside the 12dp rounded
    // corners. Padding comes after background so the colour also fills the 16dp inset around the
    // content.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(LocalColors.current.cardBackground)
            .padding(16.dp)
    ) {
        AutoresponseCardTitle()
        Spacer(modifier = Modifier.height(24.dp))
        PrimaryButton(
            text = stringResource(id = R.string.autoresponse_try_button),
            onClick = onTryClick
        )
        Spacer(modifier = Modifier.height(12.dp))
        SecondaryButton(
            text = stringResource(id = R.string.show_more),
            onClick = onShowMoreClick
        )
    }
}

@Composable
fun AutoresponseCardTitle() {
    Row {
        Image(
            painter = painterResource(id = R.drawable.ic_autoresponse_man),
            modifier = Modifier.size(56.dp),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Stacks the title above the secondary-coloured description, to the right of the 56dp
        // image and its 12dp gap.
        Column {
            Text(
                text = stringResource(id = R.string.resume_autoresponse_card_title),
                style = LocalTypography.current.title
            )
            Text(
                text = stringResource(id = R.string.resume_autoresponse_card_description),
                style = LocalTypography.current.body,
                color = LocalColors.current.textSecondary
            )
        }
    }
}

/**
 * The ColumnScope receiver makes align(Alignment.CenterHorizontally) available for the image, so
 * this can only be called inside a Column, as SuccessCreateResumeScreen does.
 */
@Composable
private fun ColumnScope.TitleRow() {
    Image(
        painter = painterResource(id = R.drawable.ic_success_information),
        modifier = Modifier
            .size(80.dp)
            .align(Alignment.CenterHorizontally),
        contentDescription = ""
    )
    Spacer(modifier = Modifier.height(32.dp))
    // The text fills the width and is centre-aligned, so it lines up under the centred image.
    Text(
        text = stringResource(id = R.string.resume_created_title),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = LocalTypography.current.headline
    )
}

@Composable
fun SuccessCreateResumeScreen(
    isLoading: Boolean,
    onTryClick: () -> Unit,
    onShowMoreClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The toolbar sits outside the padded inner Column, so the 16dp padding does not apply to
        // it.
        CloseButtonToolbar(onCloseClick = onCloseClick)
        Spacer(modifier = Modifier.height(32.dp))
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            TitleRow()
            Spacer(modifier = Modifier.height(32.dp))
            // While isLoading is true the buttons are not composed at all, so neither onTryClick
            // nor onShowMoreClick can fire until loading ends.
            if (isLoading) {
                MelrivelProgress()
            } else {
                AutoresponseButtons(onTryClick = onTryClick, onShowMoreClick = onShowMoreClick)
            }
        }
    }
}

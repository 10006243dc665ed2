/*
 * Lays out the success screen inside a close-button container with 16dp horizontal padding. A
 * centered column holds an image, a bold title and a regular subtitle, separated by fixed spacers.
 * Below that column come a primary button labelled with the close string and a bottom gap. The
 * container's close control and the button both call the same onCloseClick, so the two leave the
 * screen in the same way.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.composables.CloseButtonContainer
import ru.melrivel.app2.components.ui.compose.composables.PrimaryLightBlueButton
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

@Composable
fun OfferBranchesSuccessScreen(
    title: String,
    subtitle: String,
    onCloseClick: () -> Unit,
) {
    CloseButtonContainer(onCloseClick = onCloseClick, modifier = Modifier.padding(horizontal = 16.dp)) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_offer),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.t2Bold,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = subtitle,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.b1Regular,
            )
            Spacer(modifier = Modifier.height(200.dp))
        }
        // This button calls the same callback as the container's close control, so both exits
        // behave identically.
        PrimaryLightBlueButton(
            text = stringResource(id = R.string.close),
            onClick = onCloseClick,
        )
        // This leaves a 12dp gap under the button, at the bottom of the container.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

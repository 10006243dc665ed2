/*
 * Draws a success screen with an icon, a title and a subtitle centered in a column, and a primary
 * button near the bottom, all inside CloseButtonContainer. The same onButtonClick goes to both the
 * container and the button, so every exit runs the same caller code. Text styles are read from
 * LocalTypography, so the screen must be composed under a theme that provides it.
 */
package ru.melrivel.app2.features.professional.areas.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.melrivel.app2.components.ui.compose.composables.CloseButtonContainer
import ru.melrivel.app2.components.ui.compose.composables.PrimaryBlueButton
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import ru.melrivel.app2.features.professional.areas.R

@Composable
internal fun ProfessionalAreasSuccessScreen(
    title: String,
    subtitle: String,
    onButtonClick: () -> Unit,
) {
    CloseButtonContainer(onButtonClick, Modifier.padding(horizontal = 16.dp)) {
        // weight(1f) gives this column the free space left by the button and the bottom spacer,
        // which pushes the button toward the bottom.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(painter = painterResource(R.drawable.ic_profarea_right), contentDescription = null)
            Spacer(Modifier.height(16.dp))
            Text(text = title, style = LocalTypography.current.t2Bold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text(text = subtitle, style = LocalTypography.current.b2Regular, textAlign = TextAlign.Center)
            // This gap belongs to the centered group, so it lifts the icon and texts above the
            // visual center.
            Spacer(Modifier.height(200.dp))
        }
        PrimaryBlueButton(
            text = stringResource(R.string.professional_areas_referral_success_expectation_btn),
            onClick = onButtonClick
        )
        Spacer(Modifier.height(12.dp))
    }
}

/*
 * Stacks the content of a motivation dialog in a Column with 16 dp side padding: a full-width
 * image with rounded corners, a centred title, a centred description and a primary button,
 * separated by fixed spacers. Pressing the button calls onCloseClick, and the screen keeps no
 * state of its own.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import ru.melrivel.app2.features.resume.create.R

@Composable
internal fun ResumeFillingMotivationScreen(
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_motivation),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp)),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Neither Text is given fillMaxWidth, so TextAlign.Center centres the lines only within
        // each Text's own measured width.
        Text(
            text = stringResource(id = R.string.motivation_dialog_title),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.t2Medium,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = R.string.motivation_dialog_description),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.b2Regular,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The click lambda is remembered with onCloseClick as its key. The button gets the same
        // lambda across recompositions until a different callback is passed in.
        primaryBlueButtonV2(
            text = stringResource(R.string.motivation_dialog_action),
            onClick = remember(onCloseClick) { { onCloseClick() } },
        )

        // This bottom spacer matches the one above the button, leaving 24 dp beneath it.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

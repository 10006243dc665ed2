/*
 * Compose layout for the dialog body. It shows a title, then either a 200dp loading area or the
 * info rows followed by the try button. The layout holds no state of its own. It redraws only from
 * the items, the loader flag and the click callback it receives.
 */
package ru.melrivel.app2.shared.autoresponse.ui.motivator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.models.autoresponse.AutoresponseInfo
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.composables.MelrivelMObInvToParent
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.theme.LocalColors
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

@Composable
private fun AutoresponseInfoList(items: List<AutoresponseInfo>) {
    items.forEach { item ->
        AutoresponseInfoRow(
            item,
            Modifier.padding(horizontal = 16.dp),
            LocalTypography.current.titleTextStyle
        )
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun AutoresponseShowMoreDialog(
    items: List<AutoresponseInfo>,
    showLoader: Boolean,
    onTryClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.autoresponse_show_more_dialog_title),
            style = LocalTypography.current.titleTextStyle,
            color = LocalColors.current.textColor,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(16.dp))

        // While loading, the rows and the button are left out entirely, so onTryClick cannot fire.
        // The fixed 200dp box keeps the sheet taller than the title alone.
        if (showLoader) {
            Box(modifier = Modifier.height(200.dp)) {
                MelrivelProgress()
            }
        } else {
            AutoresponseInfoList(items)

            Spacer(Modifier.height(16.dp))

            // onTryClick is passed through unchanged, so the fragment decides how the sheet closes
            // and what result it posts.
            MelrivelMObInvToParent(
                text = stringResource(R.string.autoresponse_try_button),
                onClick = onTryClick
            )

            Spacer(Modifier.height(16.dp))
        }
    }
}

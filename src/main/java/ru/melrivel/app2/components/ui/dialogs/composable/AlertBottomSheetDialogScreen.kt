/*
 * Builds the body of an alert bottom sheet as a centered column with 16dp side padding: an
 * optional icon, a bold title, a description, a blue primary button, an optional gray secondary
 * button and any extra content, separated by fixed spacers. The icon resource is picked from
 * dialogType once per distinct type, and 0 means that no icon is drawn. Both button clicks go
 * straight to the onClick of the AlertDialogButtonData passed in, and the screen keeps no state of
 * its own.
 */
package ru.melrivel.app2.components.ui.dialogs.composable

import app.alert.AlertDialogButtonData
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.components.ui.compose.composables.primaryGrayButtonV2
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme

@Composable
fun AlertBottomSheetDialogScreen(
    dialogType: DialogImage,
    title: String,
    description: String,
    button: AlertDialogButtonData,
    secondaryButton: AlertDialogButtonData? = null,
    content: @Composable (() -> Unit)? = null
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keyed on dialogType, so the resource is worked out again only when a different type is
        // passed in; recompositions with the same type reuse the cached Int.
        val res: Int = remember(dialogType) {
            // The three named cases are compared with == against their INSTANCE objects, so an
            // object of one of those classes that is not equal to INSTANCE falls through to else
            // and gets 0.
            when (dialogType) {
                is DialogImage.Custom -> 0

                DialogImage.Success.INSTANCE -> R.drawable.ic_61__small_respons

                DialogImage.Warning.INSTANCE -> R.drawable.ic_90

                DialogImage.Error.INSTANCE -> R.drawable.ic_64_error

                // DialogImage is a Java class here, not a sealed one, so the when needs an else
                else -> 0
            }
        }
        // 0 stands for no icon, so the Custom and unmatched types show no image, and
        // painterResource is never asked for id 0; the 16dp spacer below is still added.
        if (res != 0) {
            Image(
                painter = painterResource(res),
                contentDescription = "",
                modifier = Modifier.size(80.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }

        Spacer(Modifier.height(16.dp))

        Text(
            text = title,
            style = MelrivelTheme.typography.t1Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = description,
            style = MelrivelTheme.typography.b1Regular,
            textAlign = TextAlign.Center
        )
        // Without a secondary button the vertical gaps are 16, 8, 24 and a closing 24dp; a
        // secondary button adds 12dp above itself.
        Spacer(Modifier.height(24.dp))
        val primaryClickCallback: () -> Unit = {
            button.onClick()
        }
        primaryBlueButtonV2(
            text = button.text,
            onClick = primaryClickCallback,
        )
        // The secondary button and its 12dp gap are emitted only when secondaryButton is non-null;
        // as a val parameter it smart-casts inside the lambda.
        if (secondaryButton != null) {
            Spacer(Modifier.height(12.dp))
            val secondaryClickCallback: () -> Unit = {
                secondaryButton.onClick()
            }
            primaryGrayButtonV2(
                text = secondaryButton.text,
                onClick = secondaryClickCallback,
            )
        }
        // Extra content is placed below the buttons but above the final 24dp bottom spacer.
        content?.invoke()
        Spacer(Modifier.height(24.dp))
    }
}

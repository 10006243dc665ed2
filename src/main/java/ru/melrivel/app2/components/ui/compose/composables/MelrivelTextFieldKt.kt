/*
 * A private composable lambda that shows the microphone drawable through a Material 3 Icon, which
 * tints it with the current content color and gives no description.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import ru.melrivel.app2.components.R

private val textFieldLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_mic),
        null
    )
}

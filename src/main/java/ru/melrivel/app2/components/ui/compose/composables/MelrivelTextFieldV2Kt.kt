/*
 * Two private composable lambdas that draw drawables with Image, which, unlike Icon, applies no
 * tint: the microphone drawable here and a small cancel drawable below, both without a
 * description.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import ru.melrivel.app2.components.R

private val textFieldV2Lambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_mic),
        null
    )
}

private val textFieldV2AltLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_cancel_small),
        null,
    )
}

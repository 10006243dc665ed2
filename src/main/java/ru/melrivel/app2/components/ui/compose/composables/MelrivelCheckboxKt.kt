/*
 * A private composable lambda with an AnimatedVisibilityScope receiver, so it runs as
 * AnimatedVisibility content; it draws the animated checkbox drawable with "checked" as its
 * accessibility description.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import ru.melrivel.app2.components.R

private val checkboxLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_checkbox_animated),
        contentDescription = "checked"
    )
}

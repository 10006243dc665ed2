/*
 * A private composable lambda that draws a 48 dp square Box with the shimmerEffect modifier, sized
 * by the box itself and not by its parent.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val bannerLambda: @Composable () -> Unit = {
    Box(modifier = Modifier
        .size(48.dp)
        .shimmerEffect(),) }

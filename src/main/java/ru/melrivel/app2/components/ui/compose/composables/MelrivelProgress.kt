/*
 * Shows a centred 40dp circular progress indicator in the theme's primary colour. The indicator
 * sits either in all the available space or in a full-width band of a given height.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme

@Composable
fun MelrivelProgress(
    height: Dp = Dp.Unspecified,
) {
    Box(
        modifier = if (height == Dp.Unspecified) {
            Modifier.fillMaxSize()
        } else {
            Modifier
                .height(height)
                .fillMaxWidth()
        },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.size(40.dp)
        ) {
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(),
                color = MelrivelTheme.colors.primary,
                strokeWidth = 4.dp
            )
        }
    }
}

package ru.melrivel.app2.shared.core.ui.composable.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.theme.LocalColorsV2

/**
 * Gradient from transparent to the surface colour, full width and 16 dp tall, pinned to the bottom
 * of the parent box (written from GradientExtKt.java, the decompiled copy).
 */
@Composable
fun BoxScope.FloorGradient() {
    val surface = LocalColorsV2.current.surface.background
    Box(
        Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(16.dp)
            .background(Brush.verticalGradient(listOf(Color.Transparent, surface)))
    )
}

/*
 * Adds a looping shimmer: a diagonal gradient with a white band that sweeps across the element
 * from left to right every 2000 ms. The element's measured size is kept in state and fed back into
 * both the animation range and the gradient geometry, so the sweep follows the element's width.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmerEffect() = composed(
    inspectorInfo = NoInspectorInfo,
    factory = {
        var size by remember {
            // The size starts at zero, so the animation first runs from 0 to 0; the real range
            // appears only after onGloballyPositioned reports a size and triggers recomposition.
            mutableStateOf(IntSize.Zero)
        }
        val transition = rememberInfiniteTransition()
        val startOffsetX = transition.animateFloat(
            initialValue = -2 * size.width.toFloat(),
            targetValue = 2 * size.width.toFloat(),
            animationSpec = infiniteRepeatable(animation = tween(durationMillis = 2000)),
            label = "",
        )

        val colors = listOf(
            Color(0x0A252A33),
            Color.White,
            Color(0x0A252A33),
        )
        val startPoint = Offset(startOffsetX.value, 0f)
        val endPoint = Offset(startPoint.x + size.width.toFloat(), size.height.toFloat())

        background(
            brush = Brush.linearGradient(
                colors = colors,
                start = startPoint,
                end = endPoint
            )
        ).onGloballyPositioned {
            // For example, a width of 100 px makes the start offset run from -200 to 200, and each
            // gradient ends 100 px to the right of its start.
            size = it.size
        }
    }
)

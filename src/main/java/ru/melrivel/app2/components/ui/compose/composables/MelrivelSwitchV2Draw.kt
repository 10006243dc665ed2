/*
 * Draws a switch as a draw-scope lambda: first a rounded track filled with the checked or
 * unchecked brush, then a circular thumb. The thumb's horizontal position follows a fraction read
 * from thumbOffsetState on each draw.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

internal class MelrivelSwitchV2Draw(
    private val checked: Boolean,
    private val checkedTrack: Brush,
    private val uncheckedTrack: Brush,
    private val thumbColor: Color,
    private val radius: Float,
    private val thumbOffsetState: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val track = if (checked) checkedTrack else uncheckedTrack
            val trackSize = Size(size.width, size.height)
            drawRoundRect(
                brush = track,
                size = trackSize,
                cornerRadius = CornerRadius((14).dp.toPx(), (14).dp.toPx()),
            )
            val thumbSize = (14).dp.toPx()
            // The thumb centre moves linearly between 14dp from the left edge and 14dp from the
            // right edge. With a 52dp-wide track, fraction 0 puts it at 14dp, 0.5 at 26dp and 1 at
            // 38dp.
            val thumbOffset = lerp(
                start = thumbSize,
                stop = size.width - (14).dp.toPx(),
                fraction = thumbOffsetState.value
            )
            drawCircle(
                color = thumbColor,
                radius = radius.dp.toPx(),
                center = Offset(thumbOffset, size.height / 2)
            )
        }
    }
}

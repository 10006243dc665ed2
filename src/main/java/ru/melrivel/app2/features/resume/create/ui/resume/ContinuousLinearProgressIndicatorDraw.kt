/*
 * Draws a linear progress bar into a DrawScope. First it draws a rounded track across the whole
 * width, then a bar of the same height whose width is the drawing width times progress.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

private class ContinuousLinearProgressIndicatorDraw(
    private val trackColor: Color,
    private val color: Color,
    private val progress: Float
) : Function1<DrawScope, Unit> {
    // Draws the full-width track and, once progress is visible, the filled part over it.
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val width = size.width
            // The height is fixed at 4 dp whatever size.height is, and both rectangles start at
            // the top-left corner.
            val height = 4.dp.toPx()
            // Both rectangles share one radius, which is twice the 4 dp bar height.
            val cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx())
            drawRoundRect(
                color = trackColor,
                size = Size(width, height),
                cornerRadius = cornerRadius
            )
            // Progress at or below 0.01 shows only the track. For example, on a 300 px wide area,
            // progress 0.5 fills 150 px.
            if (progress > 0.01f) {
                drawRoundRect(
                    color = color,
                    size = Size(size.width * progress, 4.dp.toPx()),
                    cornerRadius = cornerRadius
                )
            }
        }
    }
}

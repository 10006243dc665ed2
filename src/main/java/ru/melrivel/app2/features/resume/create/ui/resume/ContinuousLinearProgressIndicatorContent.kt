/*
 * Holds the arguments of one ContinuousLinearProgressIndicator call so the Compose runtime can run
 * it again with a new Composer. Each invocation forwards the stored values unchanged.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Re-runs ContinuousLinearProgressIndicator when its restart scope is recomposed.
private class ContinuousLinearProgressIndicatorContent(
    private val progress: Float,
    private val trackColor: Color,
    private val color: Color,
    private val modifier: Modifier,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The lowest bit is ORed into the stored changed flags before they go through
        // updateChangedFlags. The p2 argument is not used.
        ContinuousLinearProgressIndicator(
            progress = progress,
            trackColor = trackColor,
            color = color,
            modifier = modifier,
            composer = p1,
            changed = updateChangedFlags(changed or 1)
        )
    }
}

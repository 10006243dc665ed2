package ru.melrivel.app2.features.resume.create.ui.utils

import androidx.compose.runtime.Composer
import composeflags.ChangedFlags

// Restart lambda that re-runs FloorGradient when its scope is recomposed
internal class FloorGradientLambda(private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Setting bit 1 of the saved flags forces the restarted call to recompose instead of
        // skipping; the incoming changedFlags are ignored.
        FloorGradient(ChangedFlags.update(changed or 1), composer)
    }
}

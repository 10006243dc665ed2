/*
 * Stores a column scope, two click callbacks and saved change flags, and when the Compose runtime
 * invokes it with a composer it calls ExpressResponseButtons on that scope again with the same
 * values.
 */
package ru.melrivel.app2.features.response.ui.express

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class ExpressResponseButtonsContent(
    private val columnScope: ColumnScope,
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the saved flags, and updateChangedFlags then adjusts them before the
        // repeated call.
        val changedFlags = updateChangedFlags(changedFlags or 0b1)
        columnScope.ExpressResponseButtons(
            onFirstClick,
            onSecondClick,
            composer,
            changedFlags
        )
    }
}

/*
 * Lets stored dialog content be called as a (Composer, Int) -> Unit function that renders
 * BottomSheetDialogContainer with the composer it receives.
 */
package ru.melrivel.app2.shared.core.ui.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import recomposition.ChangedFlags

private class BottomSheetDialogContainerContent(
    private val onDismiss: () -> Unit,
    private val content: ComposableLambdaImpl,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * The force argument goes unused; instead the stored changed value, with its lowest bit set,
     * is passed through ChangedFlags.update.
     */
    override fun invoke(composer: Composer, force: Int) {
        BottomSheetDialogContainer(
            onDismiss = onDismiss,
            content = content,
            composer = composer,
            changed = ChangedFlags.update(changed or 0b0001)
        )
    }
}

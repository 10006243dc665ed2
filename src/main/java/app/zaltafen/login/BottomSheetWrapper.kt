/*
 * Adapts the sheet to a composer call: invoke forwards the stored texts and handlers to
 * AbstractScreenHelper.ShowSheetContent, together with flags derived from the captured
 * changedFlags.
 */
package app.zaltafen.login

import androidx.compose.runtime.b_2

import mapping.ConfirmationMapper

import screens.AbstractScreenHelper

class BottomSheetWrapper(
    val changedFlags: Int,
    val title: String,
    val description: String,
    val primaryLabel: String,
    val secondaryLabel: String,
    val primaryAction: PrimaryClickHandler,
    val secondaryAction: SecondaryClickHandler,
    val onDismiss: DismissClickHandler,
) : Function2<b_2, Int, Unit> {
    override fun invoke(
        composer: b_2,
        changed: Int,
    ) {
        // The lowest bit is forced on before ConfirmationMapper.updateChangedFlags, so
        // changedFlags = 0x30 becomes 0x31. Note that ShowSheetContent takes each label followed
        // by its action, not the constructor's order.
        val flags = ConfirmationMapper.updateChangedFlags(changedFlags or 0x01)
        AbstractScreenHelper.ShowSheetContent(
            title,
            description,
            primaryLabel,
            primaryAction,
            secondaryLabel,
            secondaryAction,
            onDismiss,
            composer,
            flags,
        )
    }
}

package ru.melrivel.app2.shared.resume.ui.success

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.dialog.args.AutoresponseMissingFieldsDialogArgs
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment

/**
 * Bottom sheet showing the missing fields passed in nav args; its one button only closes it.
 */
class AutoresponseMissingFieldsDialog : BaseComposeBottomSheetDialogFragment() {
    private val navArgsLazy by navArgs<AutoresponseMissingFieldsDialogArgs>()

    @Composable
    override fun BottomSheetContent() {
        DialogScreen(
            text = navArgsLazy.missingFields,
            onClick = { dismiss() },
        )
    }
}

/*
 * Shows a bottom sheet that reports the missing fields passed in through navigation arguments,
 * with one button that closes it. The fragment hands the missingFields text and its own dismiss to
 * DialogScreen, which fills the alert layout with an error image, a title and a message built from
 * that text.
 */
package ru.melrivel.app2.shared.resume.ui.success

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import app.alert.AlertDialogButtonData
import app.dialog.args.AutoresponseMissingFieldsDialogArgs
import ru.melrivel.app2.components.ui.dialogs.composable.AlertBottomSheetDialogScreen
import ru.melrivel.app2.components.ui.dialogs.composable.DialogImage
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment

class AutoresponseMissingFieldsDialog : BaseComposeBottomSheetDialogFragment() {
    /**
     * This value is read from the fragment's arguments on first access, so it is only valid once
     * the fragment has its arguments.
     */
    private val navArgsLazy by navArgs<AutoresponseMissingFieldsDialogArgs>()

    @Composable
    override fun BottomSheetContent() {
        DialogScreen(
            text = navArgsLazy.missingFields,
            onClick = { dismiss() },
        )
    }
}

/**
 * The error sheet listing the missing fields; its single button calls [onClick].
 */
@Composable
fun DialogScreen(text: String, onClick: () -> Unit) {
    AlertBottomSheetDialogScreen(
        DialogImage.Error.INSTANCE,
        stringResource(2132018341),
        stringResource(2132018340, text),
        AlertDialogButtonData(stringResource(2132017812), onClick),
    )
}

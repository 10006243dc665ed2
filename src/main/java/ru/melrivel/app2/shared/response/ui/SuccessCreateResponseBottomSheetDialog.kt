/*
 * Bottom sheet that shows the success dialog for its navigation argument and passes the user's
 * actions to the view model. Every way of closing it ends in onDismiss, where the view model
 * decides whether to run the survey scenario.
 */
package ru.melrivel.app2.shared.response.ui

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.navArgs
import app.response.SuccessCreateResponseBottomSheetDialogArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment
import ru.melrivel.app2.shared.response.models.SuccessResponseDialogType.AfterExpressResume
import ru.melrivel.app2.shared.response.presentation.SuccessCreateResponseViewModelImpl

class SuccessCreateResponseBottomSheetDialog : BaseComposeBottomSheetDialogFragment() {

    private val navArgs: SuccessCreateResponseBottomSheetDialogArgs by navArgs()

    /**
     * Koin gets the navigation argument's dialog type as the parameter for building the view
     * model.
     */
    private val viewModel: SuccessCreateResponseViewModelImpl by viewModel {
        parametersOf(navArgs.dialogType)
    }

    @Composable
    override fun BottomSheetContent() {
        val dialog = remember { navArgs.dialogType }
        SuccessDialogScreen(
            type = dialog,
            onCallbackClicked = {
                if (dialog is AfterExpressResume) {
                    viewModel.onVacancyResponded(
                        (dialog as AfterExpressResume).resumeId,
                        (dialog as AfterExpressResume).vacancyData
                    )
                }
                dismiss()
            },
            onCloseDialog = { dismiss() },
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model is notified before the base class handles the dismissal.
        viewModel.onDismiss()
        super.onDismiss(dialog)
    }
}

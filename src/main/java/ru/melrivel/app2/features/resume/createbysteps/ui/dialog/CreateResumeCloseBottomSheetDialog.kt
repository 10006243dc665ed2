/*
 * Shows a bottom sheet that asks whether to leave step-by-step resume creation, then reports the
 * answer to the fragment that opened it. The fragment reads the steps-left count and the edit flag
 * from its navigation arguments and passes them to CreateResumeCloseScreen. Each button sets a
 * fragment result under the request key "CreateResumeCloseBottomSheetDialog", holding a boolean
 * under IS_ACCEPT_CLOSE_EVENT_KEY, and then dismisses the sheet. The caller must listen on that
 * request key to get the answer.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.alert.AlertDialogButtonData
import ru.melrivel.app2.components.ui.dialogs.composable.AlertBottomSheetDialogScreen
import ru.melrivel.app2.components.ui.dialogs.composable.DialogImage
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.createresume.CreateResumeCloseBottomSheetDialogArgs
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment

class CreateResumeCloseBottomSheetDialog : BaseComposeBottomSheetDialogFragment() {

    private val args by navArgs<CreateResumeCloseBottomSheetDialogArgs>()

    @Composable
    override fun BottomSheetContent() {
        CreateResumeCloseScreen(
            currentStep = args.stepsLeft,
            isModeSwitchingVisible = args.isEditResume,
            onConfirm = {
                setFragmentResult(
                    "CreateResumeCloseBottomSheetDialog",
                    bundleOf("IS_ACCEPT_CLOSE_EVENT_KEY" to false)
                )
                dismiss()
            },
            onCancel = {
                setFragmentResult(
                    "CreateResumeCloseBottomSheetDialog",
                    bundleOf("IS_ACCEPT_CLOSE_EVENT_KEY" to true)
                )
                dismiss()
            }
        )
    }
}

/**
 * The prompt to leave the step-by-step resume creation: how many steps are left (a plural of
 * [currentStep]), and in the edit mode ([isModeSwitchingVisible]) the texts of saving the changes.
 */
@Composable
fun CreateResumeCloseScreen(
    currentStep: Int,
    isModeSwitchingVisible: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // The edit flag swaps both the title and the first button's text. The quantity message and the
    // second button's text stay the same in both modes.
    val titleRes = if (isModeSwitchingVisible) 2132017616 else 2132017525
    val confirmRes = if (isModeSwitchingVisible) 2132017617 else 2132017526
    // The first button is labelled with confirmRes and calls onCancel, so it reports true. The
    // second button calls onConfirm and reports false. getQuantityString gets currentStep twice:
    // once to pick the plural form and once as the format argument. For example, 3 picks the form
    // for 3 and also fills in 3.
    AlertBottomSheetDialogScreen(
        DialogImage.Success.INSTANCE,
        LocalContext.current.resources.getQuantityString(2131886081, currentStep, currentStep),
        stringResource(titleRes),
        AlertDialogButtonData(stringResource(confirmRes), onCancel),
        AlertDialogButtonData(stringResource(2132017527), onConfirm),
    )
}

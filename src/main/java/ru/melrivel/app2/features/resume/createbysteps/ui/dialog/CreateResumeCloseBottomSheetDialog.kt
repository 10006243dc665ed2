package ru.melrivel.app2.features.resume.createbysteps.ui.dialog

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.createresume.CreateResumeCloseBottomSheetDialogArgs
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment

class CreateResumeCloseBottomSheetDialog : BaseComposeBottomSheetDialogFragment() {

    private val args by navArgs<CreateResumeCloseBottomSheetDialogArgs>()

    @Composable
    override fun BottomSheetContent() {
        // Results are posted under the request key "CreateResumeCloseBottomSheetDialog", so a
        // listener must register with exactly that string and read the Boolean under
        // "IS_ACCEPT_CLOSE_EVENT_KEY".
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

/*
 * Shows a bottom sheet where the user picks one resume visibility setting and passes that choice
 * back through the fragment result API. The fragment owns the selection state and builds the three
 * options, then hands both to ResumeVisibilityScreen. The confirm button publishes the result and
 * closes the sheet.
 */
package ru.melrivel.app2.shared.resume.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment
import app.resume.visibility.ResumeVisibilityBottomSheetDialogArgs
import app.resume.visibility.ResumeVisibilityItemData

/**
 * Диалог, предоставляющий возможность выбора типа видимости резюме.
 */
class ResumeVisibilityBottomSheetDialog : BaseComposeBottomSheetDialogFragment() {

    /**
     * Navigation arguments are read lazily from the fragment's arguments on first access. Only
     * buttonText is used, as the label of the confirm button.
     */
    private val args by navArgs<ResumeVisibilityBottomSheetDialogArgs>()

    @Composable
    override fun BottomSheetContent() {
        // The selection starts at ALL whenever this composition is created, not from any argument,
        // and is kept across recompositions only. Each radio tap replaces it through
        // onSettingSelected.
        var selected by remember { mutableStateOf(VisibilitySetting.ALL) }
        // The option list is built once per composition from string resources. The RESPONDED
        // option passes null as its description.
        val items = remember {
            listOf(
                ResumeVisibilityItemData(
                    getString(R.string.resume_visibile_to_all),
                    getString(R.string.resume_visibile_to_all_desc),
                    VisibilitySetting.ALL
                ),
                ResumeVisibilityItemData(
                    getString(R.string.resume_visibile_to_hiring_managers),
                    getString(R.string.resume_visibile_to_hiring_managers_desc),
                    VisibilitySetting.REGISTERED
                ),
                ResumeVisibilityItemData(
                    getString(R.string.resume_visibile_to_hiring_target),
                    null,
                    VisibilitySetting.RESPONDED
                )
            )
        }

        // In onButtonClick the result is set before dismiss, under the request key the caller
        // listens for. The bundle carries the chosen enum value itself under the key
        // selected_visibility.
        ResumeVisibilityScreen(
            buttonText = args.buttonText,
            selected = selected,
            items = items,
            onButtonClick = {
                val data = bundleOf("selected_visibility" to selected)
                setFragmentResult("ResumeVisibilityBottomSheetDialog", data)
                dismiss()
            },
            onSettingSelected = { selected = it }
        )
    }
}

/*
 * Shows a frameless bottom sheet where the user picks one of three resume visibility settings and
 * confirms the choice. The sheet's content is a Compose view that takes its title from navigation
 * arguments. The selection is kept in Compose state, starts at ALL and changes through onSelect.
 * On confirm, the selection is sent as a fragment result under "selected_visibility", keyed by
 * "ResumeVisibilityBottomSheetDialog", and the sheet is dismissed.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import resumevisibility.ResumeVisibilityArgs
import visibility.VisibilityOption
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme

class ResumeVisibilityBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * The navArgs delegate is lazy, so the arguments are only read in onCreateView, once the
     * fragment is attached.
     */
    private val args by navArgs<ResumeVisibilityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate because setStyle has no effect once the dialog has
        // been created.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogThemeDefault)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The title is read once, outside setContent, so recompositions reuse the same value.
            val title = args.title
            setContent {
                ComposeTheme {
                    // The selection starts at ALL on every new creation, and remember keeps it
                    // across recompositions.
                    val currentValue = remember { mutableStateOf(VisibilitySetting.ALL) }

                    // The options are built once per composition, and only the third one has no
                    // description.
                    val items = remember {
                        listOf(
                            VisibilityOption(
                                title = getString(R.string.visibility_all_users_caption),
                                description = getString(R.string.visibility_all_users_description),
                                visibility = VisibilitySetting.ALL
                            ),
                            VisibilityOption(
                                title = getString(R.string.visibility_registred_users_caption),
                                description = getString(R.string.visibility_registred_users_description),
                                visibility = VisibilitySetting.REGISTERED
                            ),
                            VisibilityOption(
                                title = getString(R.string.visibility_hidden_description),
                                description = null,
                                visibility = VisibilitySetting.RESPONDED
                            )
                        )
                    }

                    // The result listener must use the same request key and bundle key to read the
                    // confirmed value.
                    ResumeVisibilityScreen(
                        title = title,
                        currentValue = currentValue.value,
                        items = items,
                        onConfirmed = {
                            setFragmentResult(
                                "ResumeVisibilityBottomSheetDialog",
                                bundleOf("selected_visibility" to currentValue.value)
                            )
                            dismiss()
                        },
                        onSelect = { currentValue.value = it }
                    )
                }
            }
        }
    }
}

/*
 * Shows a success screen with the title and description from the navigation arguments. System back
 * and the screen's button both run the same callback, which returns to resumeEditorFragment.
 */
package ru.melrivel.app2.features.professional.areas.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.profession.ProfessionalAreasSuccessArgs
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeFragment

class ProfessionalAreasSuccessFragment : BaseComposeFragment() {

    private val navArgs by navArgs<ProfessionalAreasSuccessArgs>()

    /**
     * The callback is enabled from construction, so it replaces the default back behaviour for as
     * long as it is registered.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The non-inclusive pop keeps resumeEditorFragment, so the user returns to the editor.
            findNavController().popBackStack(R.id.resumeEditorFragment,
                false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, and
        // each onCreateView adds it again for the new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    ProfessionalAreasSuccessScreen(
                        title = navArgs.title,
                        subtitle = navArgs.description,
                        onButtonClick = { backCallback.handleOnBackPressed() }
                    )
                }
            }
        }
    }
}

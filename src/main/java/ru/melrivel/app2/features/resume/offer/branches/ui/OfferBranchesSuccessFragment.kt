/*
 * Shows a confirmation screen with a title and subtitle taken from the navigation arguments. The
 * system back press and the on-screen close action share one handler. That handler pops the back
 * stack up to and including esputnikOfferBranchesFragment, so the user leaves the whole flow and
 * not just this screen.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import navargs.OfferBranchesSuccessArgs
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeFragment

class OfferBranchesSuccessFragment : BaseComposeFragment() {

    private val args by navArgs<OfferBranchesSuccessArgs>()

    /**
     * The callback is enabled from the start, so it replaces the default back behaviour for as
     * long as it is registered.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // With inclusive set to true, the esputnikOfferBranchesFragment destination itself is
            // removed along with every destination above it.
            findNavController()
                .popBackStack(R.id.esputnikOfferBranchesFragment, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, and each
        // new view registers it again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    OfferBranchesSuccessScreen(
                        title = args.title,
                        subtitle = args.subtitle,
                        onCloseClick = backCallback::handleOnBackPressed,
                    )
                }
            }
        }
    }
}

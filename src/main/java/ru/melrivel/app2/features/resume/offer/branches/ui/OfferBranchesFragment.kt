/*
 * Hosts the branches Compose screen for the industry given in the navigation arguments and ends
 * the Koin scope named "offer branches scope id". Destroying this fragment closes that scope.
 * Resuming it without a live scope pops it off the back stack.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui

import args.OfferBranchesFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.offer.branches.presentation.offer.branches.OfferBranchesViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

internal class OfferBranchesFragment : BaseVMComposeFragment<OfferBranchesViewModelImpl>() {

    private val navArgs: OfferBranchesFragmentArgs by navArgs()

    /**
     * Injection is lazy, so the industryId from the arguments reaches the Koin definition only
     * when viewModel is first read.
     */
    override val viewModel: OfferBranchesViewModelImpl by inject {
        parametersOf(navArgs.industryId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ComposeTheme {
                OfferBranchesScreen(
                    viewModel = viewModel,
                    onClose = { findNavController().popBackStack() },
                )
            }
        }
    }

    override fun onDestroy() {
        getKoin().getScopeOrNull(scopeId = "offer branches scope id")?.let {
            // The closed check keeps an already closed scope from being closed again.
            if (!it.closed) it.close()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        val scope = getKoin().getScopeOrNull(scopeId = "offer branches scope id")
        // A scope that exists but is closed counts as gone, and the screen then leaves instead of
        // showing.
        if (scope == null || scope.closed) {
            findNavController().popBackStack()
        }
    }
}

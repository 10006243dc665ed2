/*
 * Hosts the industry list Compose screen and, like OfferBranchesFragment, pops itself on resume
 * when the "offer branches scope id" scope is missing or closed. Once OfferBranchesFragment closes
 * that scope in onDestroy, the next resume here finds it closed and pops this screen as well.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.offer.branches.presentation.industry.OfferBranchesIndustryViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

class OfferBranchesIndustryFragment : BaseVMComposeFragment<OfferBranchesIndustryViewModelImpl>() {

    /**
     * Injected without parameters, unlike OfferBranchesFragment, which passes the industry id.
     */
    override val viewModel: OfferBranchesIndustryViewModelImpl by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ComposeTheme {
                OfferBranchesIndustryScreen(
                    viewModel = viewModel,
                    onBackClick = { findNavController().popBackStack() },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val scope = getKoin().getScopeOrNull(scopeId = "offer branches scope id")
        // Both the screen's back action and a missing scope leave through popBackStack.
        if (scope == null || scope.closed) {
            findNavController().popBackStack()
        }
    }
}

/*
 * Shows a Compose screen whose view model is built for the industry id passed in the navigation
 * arguments, and closes itself if a shared scope has ended. The view model comes from Koin with
 * that id as its parameter and is handed to OfferBranchesSpecializationScreen inside ComposeTheme.
 * Back clicks from the screen pop this destination off the navigation stack. Each time the
 * fragment resumes, it looks up a named Koin scope and pops itself if that scope is gone.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import navargs.OfferBranchesSpecializationArgs
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.offer.branches.presentation.specialization.OfferBranchesSpecializationViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

class OfferBranchesSpecializationFragment : BaseVMComposeFragment<OfferBranchesSpecializationViewModelImpl>() {

    private val args by navArgs<OfferBranchesSpecializationArgs>()

    /**
     * Koin resolves this lazily on first access and passes args.industryId as the parameter, so
     * nothing may read it before the fragment's navigation arguments are set.
     */
    override val viewModel: OfferBranchesSpecializationViewModelImpl by inject {
        parametersOf(args.industryId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    OfferBranchesSpecializationScreen(
                        viewModel = viewModel,
                        onBackClick = { findNavController().popBackStack() },
                    )
                }
            }
        }
    }

    /**
     * The check runs on every resume, not only on creation, so coming back to this screen after
     * the scope has ended also leaves it.
     */
    override fun onResume() {
        super.onResume()
        // Leave the screen when the shared offer branches scope is missing or already closed
        val activeScope = getKoin().getScopeOrNull("offer branches scope id")
        if (activeScope == null || activeScope.closed) {
            findNavController().popBackStack()
        }
    }
}

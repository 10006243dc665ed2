/*
 * Shows the variant B autoresponse motivator screen in a fragment, building its view model through
 * Koin with the onZeroCount navigation argument and rendering a Compose screen that follows the
 * view model's uiState and passes retry and navigation actions back to it.
 */
package ru.melrivel.app2.shared.autoresponse.ui.motivator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs

import args.AutoresponseMotivatorFragmentVariantBArgs

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.components.ui.compose.theme.ThemeProject
import ru.melrivel.app2.shared.autoresponse.presentation.motivator.variantB.AutoresponseMotivatorVariantBViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

class AutoresponseMotivatorFragmentVariantB : BaseVMComposeFragment<AutoresponseMotivatorVariantBViewModelImpl>() {

    private val argsDelegate = navArgs<AutoresponseMotivatorFragmentVariantBArgs>()

    override val viewModel by viewModel<AutoresponseMotivatorVariantBViewModelImpl> {
        // This lambda runs only when the view model is first created, so onZeroCount is read from
        // the arguments once.
        parametersOf(argsDelegate.value.onZeroCount)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ThemeProject {
                // Both the alert and back callbacks call router.back(), so dismissing the alert
                // leaves the screen, and collectAsState recomposes the screen on each uiState
                // emission.
                AutoresponseMotivatorVariantBScreen(
                    state = viewModel.uiState.collectAsState().value,
                    onRetryClick = { viewModel.onRetryClick() },
                    onAlertClick = { viewModel.router.back() },
                    onBackClick = { viewModel.router.back() }
                )
            }
        }
    }
}

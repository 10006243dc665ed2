/*
 * Hosts the update screen in a Compose view, backed by AppUpdateViewModelImpl obtained through
 * Koin but used only through the AppUpdateUiController interface. The composable renders the
 * collected state and a list of advantages from a string array resource, and it forwards update
 * and close taps to the view model. System back is routed to the same close handler, so back
 * cannot dismiss a forced update screen.
 */
package ru.melrivel.app2.shared.appupdate.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.update2.AppUpdateUiController
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.resources
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.shared.appupdate.presentation.AppUpdateViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeFragment

class AppUpdateScreenFragment : BaseComposeFragment() {
    // region fields

    private val viewModel: AppUpdateUiController by viewModel<AppUpdateViewModelImpl>()

    // endregion

    // region callbacks

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // The callback is enabled from creation, so every back press is handled here instead of
        // popping the fragment.
        override fun handleOnBackPressed() {
            viewModel.onCloseClick()
        }
    }

    // endregion

    // region override methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val featuresList = resources().getStringArray(R.array.apply_update_features)
                .toList()
            // collectAsStateWithLifecycle collects only while the view lifecycle is at least
            // STARTED.
            val state = viewModel.getState().collectAsStateWithLifecycle()
            ComposeTheme {
                AppUpdateScreen(
                    state = state.value,
                    advantages = featuresList,
                    onUpdateClick = viewModel::onUpdateClick,
                    onCloseClick = viewModel::onCloseClick
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add a second copy.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    // endregion
}

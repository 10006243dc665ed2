/*
 * Shows a Compose bottom sheet listing why a resume is blocked. The resume id from the navigation
 * arguments and the hosting activity go to the Koin-built view model. Its state is collected into
 * ResumeBlockedReasonScreen, where the primary button calls refresh and the close button dismisses
 * the sheet. Once the view exists, any hook ViewHooks returns for it is performed.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.resume.StatefulScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.resume.args2.ResumeBlockedReasonBottomSheetDialogArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeBlockedReasonsViewModelImpl
import v2.ViewHooks

class ResumeBlockedReasonBottomSheetDialog : BottomSheetDialogFragment() {
    private val analyticsTracker: AnalyticsTracker by inject()

    private val navArgs: ResumeBlockedReasonBottomSheetDialogArgs by navArgs()

    /**
     * Koin builds this lazily on first access, so navArgs and requireActivity() are read only
     * then, and the fragment must already be attached. Callers see it only through the
     * StatefulScreen type.
     */
    private val viewModel: StatefulScreen by viewModel<ResumeBlockedReasonsViewModelImpl> {
        parametersOf(navArgs.resumeId, requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set in onCreate so the frameless style and theme resource apply before the
        // dialog is built.
        setStyle(
            /* style = */
            DialogFragment.STYLE_NO_FRAME,
            /* theme = */
            2132083011
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ComposeTheme {
                // Each new state value recomposes the screen with its reasons and loading flag.
                val state by viewModel.state.collectAsState()

                ResumeBlockedReasonScreen(
                    reasons = state.reasons,
                    isLoading = state.isLoading,
                    onPrimaryClick = { viewModel.refresh() },
                    onCloseClick = { dismiss() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing runs when hookFor returns null.
        ViewHooks.hookFor(view)?.perform()
    }
}

/*
 * Shows a bottom sheet whose Compose screen renders ResponseWithResumeViewModelImpl state and
 * sends the screen's callbacks to that view model, which is built from the vacancy data and source
 * navigation arguments. The sheet opens fully expanded, and a visibility returned as a fragment
 * result is passed to the view model.
 */
package ru.melrivel.app2.features.response.ui.resumes

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import navigation.ResponseWithResumeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.composables.ToolbarConfig
import ru.melrivel.app2.features.response.presentation.resumes.ResponseWithResumeViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment

internal class ResponseWithResumeBottomSheetFragment :
    BaseComposeBottomSheetDialogFragment() {
    private val args by navArgs<ResponseWithResumeArgs>()

    /**
     * Koin creates the view model on first access, so the navigation arguments must already be
     * set; the parameters go in as vacancy data, then source.
     */
    private val viewModel by viewModel<ResponseWithResumeViewModelImpl> {
        parametersOf(args.vacancyData, args.source)
    }

    /**
     * Lazy because getString and args need an attached fragment; the vacancy name becomes the
     * subtitle.
     */
    private val toolbarConfig: ToolbarConfig by lazy {
        ToolbarConfig.FullScreenDialogToolbarConfig(
            title = getString(R.string.response_with_resume_flow_title),
            subtitle = args.vacancyData.name
        )
    }

    override fun getSheetConfig(): ToolbarConfig {
        return toolbarConfig
    }

    @Composable
    override fun BottomSheetContent() {
        ResponseWithResumeScreen(
            state = viewModel.state.collectAsState().value,
            onResumeSelected = { viewModel.onResumeClicked(it) },
            onLogin = { viewModel.showLoading() },
            onLoginError = { viewModel.dismiss() }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.behavior?.apply {
                isFitToContents = true
                // With skipCollapsed set, dragging down from expanded hides the sheet instead of
                // stopping at the collapsed height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one the visibility dialog sets its result under; a missing
        // "selected_visibility" entry reaches setVisibility as null.
        setFragmentResultListener("ResumeVisibilityBottomSheetDialog") { _, bundle ->
            viewModel.setVisibility(bundle.getParcelable("selected_visibility"))
        }
    }
}

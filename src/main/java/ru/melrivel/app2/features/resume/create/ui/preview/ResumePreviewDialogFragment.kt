/*
 * Shows a resume preview as a frameless bottom sheet that opens fully expanded and renders a
 * Compose screen. The screen collects the view model's item state and passes soltaRaData from the
 * navigation arguments along with it. When the screen reports a ResumeAction, the fragment calls
 * the view model's onClose and then sends the action as a fragment result under RESUME_ACTION_KEY,
 * tagged with the class's simple name.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fragmentresult.sendFragmentResult
import app.resume.preview.ResumePreviewDialogFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.feed.views.ListScreenView
import app.feed.views.ResumePreviewViewModelImpl
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction

class ResumePreviewDialogFragment : BottomSheetDialogFragment() {

    /**
     * The navArgs delegate reads the fragment's arguments bundle lazily, on first access.
     */
    private val navArgs by navArgs<ResumePreviewDialogFragmentArgs>()

    /**
     * The view model gets navArgs.soltaRaData as a constructor parameter, so the arguments are
     * read when the view model is first created.
     */
    private val viewModel: ListScreenView by viewModel<ResumePreviewViewModelImpl> { parametersOf(navArgs.soltaRaData) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, so that it applies to the dialog
        // that super creates.
        setStyle(STYLE_NO_FRAME, R.style.ResumePreviewDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isFitToContents = true
            skipCollapsed = true
            // Together with skipCollapsed, this makes the sheet open fully expanded and close
            // straight from expanded without stopping at the collapsed height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content is set once, and later redraws come only from recomposition.
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    // Each new value from getItems recomposes ResumePreviewScreen with the latest
                    // uiState.
                    val items = viewModel.getItems().collectAsState()
                    val arguments = navArgs
                    // onAction calls onClose first and sends the result second, while onRetry only
                    // calls clearItems.
                    ResumePreviewScreen(
                        uiState = items.value,
                        soltaRaData = arguments.soltaRaData,
                        onAction = { resumeAction: ResumeAction ->
                            viewModel.onClose()
                            sendFragmentResult(
                                bundleOf(
                                    "RESUME_ACTION_KEY" to resumeAction
                                ),
                                this@ResumePreviewDialogFragment,
                                ResumePreviewDialogFragment::class.java.simpleName
                            )
                        },
                        onRetry = {
                            viewModel.clearItems()
                        }
                    )
                }
            }
        }
    }
}

/*
 * Hosts the resume education list as a Compose screen inside a fragment and sends every UI action
 * to the view model. Koin builds the view model with the source value from the navigation
 * arguments. UI state is collected with the lifecycle. A separate effects flow, collected in
 * onViewCreated, opens a level-picking dialog whose choice returns through selectLevel.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.launch

import app.resume.education.ResumeEducationListFragmentArgs

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import education2.ResumeEducationView

import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.create.presentation.education.ResumeEducationListViewModelImpl
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputComposeFragment

class ResumeEducationListFragment : BaseClosableInputComposeFragment<ResumeEducationView>() {

    private val args by navArgs<ResumeEducationListFragmentArgs>()

    /**
     * Koin creates this lazily on first access with args.source as its parameter, so the
     * navigation arguments must be present by then; callers see only the ResumeEducationView type.
     */
    override val viewModel: ResumeEducationView by viewModel<ResumeEducationListViewModelImpl> {
        parametersOf(args.source)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    // Collection pauses below the STARTED state, and each new state value
                    // recomposes the screen.
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    ResumeEducationListScreen(
                        uiState = uiState,
                        onAddInstitution = { viewModel.onAddClick() },
                        onDone = { viewModel.onDoneClick() },
                        onDeleteInstitution = { index -> viewModel.removeEntry(index) },
                        onFailRetry = { viewModel.onSaveClick() },
                        onUploadDiploma = { file -> viewModel.attachDiploma(file) },
                        onClose = { viewModel.onCloseClick() },
                        onBackPressed = { viewModel.onBackClick() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed and starts again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only effects that carry a value open the dialog; empty ones are skipped, and each
            // present effect shows a new dialog.
            viewModel.effects.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { effect ->
                if (effect.isPresent) {
                    // The levels are copied into a new ArrayList for the dialog, and the currently
                    // selected item is passed along.
                    val data = effect.get()
                    // The tapped level goes straight to selectLevel.
                    EducationLevelsBottomSheetDialog(
                        requireContext(),
                        ArrayList(data.levels),
                        data.selectedItem,
                    ) { viewModel.selectLevel(it) }.show()
                }
            }
        }
    }
}

/*
 * Shows a Compose screen for managing resume work regions, passes its callbacks to the view model
 * and exchanges fragment results with other screens. The view model starts from the regions given
 * in the navigation arguments. Its selected-regions flow is sent back to the caller as a fragment
 * result. A region picked on the city suggester screen comes back through a result listener and is
 * added to the view model.
 */
package ru.melrivel.app2.features.resume.create.ui.position

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.resume.args.ResumeWorkRegionsFragmentArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.regions.ResumeRegionsView
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.create.presentation.position.ResumeWorkRegionsViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

class ResumeWorkRegionsFragment : BaseVMComposeFragment<ResumeRegionsView>() {

    private val navArgs by navArgs<ResumeWorkRegionsFragmentArgs>()
    /**
     * The view model is built with navArgs.workRegions, so the arguments must be present the first
     * time viewModel is read.
     */
    override val viewModel: ResumeRegionsView by viewModel<ResumeWorkRegionsViewModelImpl> { parametersOf(navArgs.workRegions) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ComposeTheme {
                // collectAsState recomposes the screen on every uiState emission.
                val state = viewModel.uiState.collectAsState()
                // Tapping a listed region removes it, and the save button only calls showLoading.
                ResumeWorkCityScreen(
                    state = state.value,
                    onRegionSelected = { viewModel.onRegionRemoved(it) },
                    onSearchOverRussiaChanged = { viewModel.setRegionsEnabled(it) },
                    onAddRegion = { viewModel.showRegionPicker() },
                    onSaveClick = { viewModel.showLoading() },
                    onBackClick = { viewModel.onBackClick() }
                )
            }
        }
    }

    /**
     * Listens on the "ResumeCitySuggesterFragment" key; a bundle with no "city" DataRegion is
     * skipped by the safe call.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED, and each emission replaces the
            // previous result under the same key, so the caller gets the latest list.
            viewModel.getSelectedRegionsFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { workRegions ->
                    // Pass the selected regions back to the calling screen
                    setFragmentResult("ResumeWorkRegionsFragment", bundleOf("resume_work_regions" to workRegions))
                }
        }
        // Region picked in the city suggester screen
        setFragmentResultListener("ResumeCitySuggesterFragment") { _, bundle ->
            bundle.getParcelable<DataRegion>("city")?.let(viewModel::onRegionAdded)
        }
    }
}

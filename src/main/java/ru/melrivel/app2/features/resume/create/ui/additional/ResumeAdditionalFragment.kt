/*
 * Hosts the Compose screen for a resume's additional details and relays each of its callbacks to
 * the view model. Results from other screens (foreign languages, native language and a text) come
 * back through fragment result listeners and are passed into the view model. Events from the view
 * model open a multi-choice bottom sheet of driver license classes, and the chosen classes are
 * written back to the view model.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import app.dialog.ResumeAdditionalView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dialog.MultiChooseDialogData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.components.ui.dialogs.MultiChooseBottomSheetDialog
import ru.melrivel.app2.features.resume.create.presentation.additional.ResumeAdditionalViewModelImpl
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputComposeFragment

class ResumeAdditionalFragment : BaseClosableInputComposeFragment<ResumeAdditionalViewModelImpl>() {

    /**
     * Koin's stateViewModel delegate supplies a view model that is given a SavedStateHandle.
     */
    override val viewModel: ResumeAdditionalViewModelImpl by stateViewModel<ResumeAdditionalViewModelImpl>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The ComposeView built below is returned as the fragment's root view instead of the view
        // the base class returns.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    // Collects the state only while the view lifecycle is at least STARTED, and
                    // recomposes on each new value.
                    val state by viewModel.uiState.collectAsStateWithLifecycle()

                    // The lambdas are matched by position, so their order must follow the
                    // parameters of ResumeAdditionalScreen; the portfolio removal callback passes
                    // only the item's id.
                    ResumeAdditionalScreen(
                        state,
                        { viewModel.onBackClick() },
                        { viewModel.onSaveClick() },
                        { viewModel.removeForeignLanguage(it) },
                        { viewModel.openLanguageDialog() },
                        { viewModel.showLoading() },
                        { viewModel.onNorriLinClick() },
                        { viewModel.onDriverLicenseClick() },
                        { viewModel.removePortfolio(it.id) },
                        { viewModel.onAddPortfolioClick() },
                        { viewModel.setAddLicenseEnabled(it) },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request key must match the key the suggester screen uses when it sets its result. A
        // missing list is treated as empty, which clears the foreign languages.
        // (from the V2 suggester, or from the built one that CreateResumeCoordinatorImpl.showLanguageLevels opens)
        for (key in listOf("ForeignLanguageSuggesterFragmentV2", "ForeignLanguageSuggesterFragment")) setFragmentResultListener(key) { _, bundle ->
            val list = bundle.getParcelableArrayList<ForeignLanguage>("foreign_result") ?: emptyList()
            viewModel.setForeignLanguages(list)
        }

        // Both keys feed the same handler, and a missing native language leaves the current one
        // unchanged.
        for (key in listOf("NativeLanguageSuggesterFragmentV2", "NativeLanguageSuggesterFragment")) setFragmentResultListener(key) { _, bundle ->
            val language = bundle.getParcelable<NativeLanguage>("native_language")
            if (language != null) {
                viewModel.setNativeLanguage(language)
            }
        }

        // A null about_text is ignored, so the shown title is only replaced by a real string.
        setFragmentResultListener("NorriLinFragment") { _, bundle ->
            val text = bundle.getString("about_text")
            if (text != null) {
                viewModel.showTitle(text)
            }
        }

        // The coroutine runs in the view's lifecycle scope, so collection ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels work for an older event when a newer one arrives, but show()
            // returns at once, so each event still opens its own dialog.
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { model ->
                MultiChooseBottomSheetDialog(
                    context = requireContext(),
                    dialogData = MultiChooseDialogData(
                        title = getString(R.string.picker_driver_licenses),
                        buttonText = getString(R.string.picker_apply),
                        items = model.classes,
                        selectedItems = model.selected.toSet(),
                    ),
                    itemText = { it.name },
                    onSelectionChanged = { items ->
                        viewModel.setDriverLicenses(items.toList())
                    },
                ).show()
            }
        }
    }
}

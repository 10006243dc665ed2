/*
 * Shows a Compose screen for choosing foreign languages with their levels and hands the chosen
 * list back as a fragment result. The navigation arguments seed the view model. The composable
 * reads its uiState and writes search and clear edits straight back into it, while taps go through
 * toggleLanguage. When the view model raises levelSelectionEvent, a bottom sheet opens and its
 * pick is merged into selectedLanguages. Applying sets suggestionsEvent before navigating back,
 * and its observer packs the list into a result bundle.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.language2.ForeignLanguageSuggesterFragmentV2Args
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import results.setResult
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.components.ui.dialogs.SingleChooseBottomSheetDialog
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.presentation.language.suggesters.foreignlanguage.ForeignLanguageSuggestFragmentViewModelImplV2

class ForeignLanguageSuggesterFragmentV2 : BaseVMComposeFragment<Any>() {

    private val args by navArgs<ForeignLanguageSuggesterFragmentV2Args>()

    /**
     * The view model receives selectedLanguages and then nativeLanguageId from the navigation
     * arguments, so the arguments must be readable the first time viewModel is accessed.
     */
    override val viewModel: ForeignLanguageSuggestFragmentViewModelImplV2 by viewModel {
        parametersOf(args.selectedLanguages, args.nativeLanguageId)
    }

    /**
     * Remembers the current sheet so a new level event cannot stack a second one on top; it stays
     * null until the first event.
     */
    private var levelDialog: SingleChooseBottomSheetDialog<LanguageLevel>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view the superclass returns is ignored; the ComposeView built below is what the
        // fragment displays.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    val state by viewModel.uiState.collectAsStateWithLifecycle()

                    // Already selected entries replace the plain ones so their chosen level is shown
                    val overallList = state.languages.map { lang ->
                        val selected = state.selectedLanguages.getOrDefault(lang.id, lang)
                        // For example, if id 5 is a key of selectedLanguages, its stored entry
                        // with its level is shown and marked selected. Otherwise the plain
                        // language is shown unselected.
                        SelectableData(
                            data = selected,
                            isSelected = state.selectedLanguages.containsKey(selected.id),
                        )
                    }

                    // Search and clear-all replace uiState with edited copies instead of calling
                    // view model methods. Clearing swaps in an empty map, so every mark is removed
                    // at once.
                    ForeignLanguageSuggesterContent(
                        state = state,
                        overallLanguages = overallList,
                        onSearchQueryChange = { q ->
                            viewModel.uiState.value = viewModel.uiState.value.copy(searchQuery = q)
                        },
                        onLanguageClick = { lang ->
                            viewModel.toggleLanguage(lang)
                        },
                        onClearAll = {
                            viewModel.uiState.value = viewModel.uiState.value.copy(selectedLanguages = mutableMapOf())
                        },
                        onApply = {
                            val selected = viewModel.uiState.value.selectedLanguages.values.toList()
                            viewModel.suggestionsEvent.value = selected
                            viewModel.router.navigateBack()
                        },
                        onBack = {
                            viewModel.router.navigateBack()
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each event carries the language and the levels it may take, and the language's current
        // level is preselected in the sheet.
        viewModel.levelSelectionEvent.observe(viewLifecycleOwner) {
            val (foreignLanguage, allowedLevels) = it
            val selectedLevel = foreignLanguage.level
            // A pick stores a new ForeignLanguage with the same id and name under that id, adding
            // it or replacing its old level while leaving other entries untouched.
            val onLevelSelected = { level: LanguageLevel ->
                val state = viewModel.uiState.value
                viewModel.uiState.value = state.copy(
                    selectedLanguages = (state.selectedLanguages + (foreignLanguage.id to ForeignLanguage(foreignLanguage.id, foreignLanguage.name, level))).toMap()
                )
            }
            // A null or hidden dialog counts as free, so only a sheet already on screen blocks
            // this; events that arrive while it shows are dropped.
            if (levelDialog?.isShowing != true) {
                levelDialog = SingleChooseBottomSheetDialog(
                    context = requireContext(),
                    dialogData = SingleChooseBottomSheetDialog.DialogData(
                        title = getString(R.string.shared_resume_select_foreign_language_level),
                        items = allowedLevels,
                        selectedItem = selectedLevel,
                        description = foreignLanguage.name
                    ),
                    itemToString = { it.name },
                    onItemSelected = { onLevelSelected(it) }
                )
                levelDialog?.show()
            }
        }

        // Each emitted list is copied into an ArrayList under "foreign_result" and passed to
        // setResult together with this fragment and the tag string.
        viewModel.suggestionsEvent.observe(viewLifecycleOwner) {
            setResult(
                bundleOf(
                    "foreign_result" to ArrayList(it)
                ),
                this,
                "ForeignLanguageSuggesterFragmentV2"
            )
        }
    }
}

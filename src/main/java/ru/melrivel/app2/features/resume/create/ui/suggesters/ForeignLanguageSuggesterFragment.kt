/*
 * Lets the user pick several foreign languages from a suggestion list, set a level for each, and
 * return the selection to the caller as a fragment result. Checking an item notifies the view
 * model and hides the keyboard. The view model's selectionEvent then opens a level bottom sheet
 * for that language. Levels are passed to the sheet as levelsData arrives, and resultEvent sends
 * the selected list back.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import fragmentresult.sendFragmentResult
import com.xwray.groupie.Item
import ru.melrivel.app2.components.models.language.Language
import ru.melrivel.app2.features.resume.create.ui.suggesters.items.ForeignLanguageItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.shared.resume.presentation.language.suggesters.foreignlanguage.ForeignLanguageSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.multichoose.MultiChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

class ForeignLanguageSuggesterFragment : MultiChooseSuggestFragment<Language, ForeignLanguageSuggestFragmentViewModelImpl>() {
    /**
     * The sheet that is shown now or was shown last. Keeping it lets later level loads reach it
     * and stops a second selection from stacking another sheet.
     */
    private var levelBottomSheet: LanguageLevelBottomSheet? = null

    private val navArgs: ForeignLanguageSuggesterFragmentArgs by navArgs()
    /**
     * The already selected languages and the native language id from the navigation arguments are
     * passed, in that order, as the view model's construction parameters.
     */
    override val viewModel: ForeignLanguageSuggestFragmentViewModelImpl by viewModel {
        parametersOf(navArgs.selectedLanguages, navArgs.nativeLanguageId)
    }

    override fun createSuggestItem(data: SuggestResult<Language>): Item<*> {
        return ForeignLanguageItem(data) {
            viewModel.onItemChecked(data.data)
            requireActivity().hideKeyboard()
        }
    }

    override fun initObservers() {
        super.initObservers()

        viewModel.selectionEvent.observe(viewLifecycleOwner) { language ->
            if (levelBottomSheet?.isShowing != true) {
                // When the sheet is dismissed after a level is picked, the whole list is redrawn
                // so the items show the level just chosen.
                levelBottomSheet =
                    LanguageLevelBottomSheet(
                        requireContext(),
                        language,
                        viewModel.levelsData.value,
                        onLevelSelected = { groupAdapter.notifyDataSetChanged() },
                    )

                levelBottomSheet?.show()
            }
        }

        // Levels that arrive after the sheet opened are forwarded to it; the sheet ignores them if
        // its list is already filled.
        viewModel.levelsData.observe(viewLifecycleOwner) { levels ->
            levelBottomSheet?.updateLevels(levels!!)
        }

        // The selection goes out under the key "foreign_result", tagged with this class's simple
        // name.
        viewModel.resultEvent.observe(viewLifecycleOwner) { selected ->
            sendFragmentResult(
                bundleOf("foreign_result" to selected),
                this@ForeignLanguageSuggesterFragment,
                this@ForeignLanguageSuggesterFragment::class.java.simpleName,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)

        binding.suggest.etSuggestInput.hint = getString(R.string.foreign_language_hint)
        // Clears the input layout's hint, leaving the edit text's hint as the only one set here.
        binding.suggest.tilSuggestInput.hint = String()

        binding.btnApplyFilter.text = getString(R.string.save_txt)
    }
}

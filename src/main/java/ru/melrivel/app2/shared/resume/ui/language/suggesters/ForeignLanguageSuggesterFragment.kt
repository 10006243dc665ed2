/*
 * A multi-choice language suggester screen. When the user checks a language, it opens a
 * level-picking bottom sheet, and it finally posts the chosen languages back as a fragment result.
 * Navigation arguments seed the view model with the languages already selected and the native
 * language id. The view model's checkedItem and levels streams drive the sheet, and its result
 * stream sends the bundle under the key foreign_result.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import app.language.Language
import app.language2.ForeignLanguageSuggestItem
import app.language2.ForeignLanguageSuggesterFragmentArgs
import app.util.sendFragmentResult
import items.ListItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.shared.resume.presentation.language.suggesters.foreignlanguage.ForeignLanguageSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.multichoose.MultiChooseSuggestFragment
import search.SuggestResult

class ForeignLanguageSuggesterFragment :
    MultiChooseSuggestFragment<Language, Any>() {

    private val navArgs by navArgs<ForeignLanguageSuggesterFragmentArgs>()

    /**
     * Navigation arguments are read inside this lambda, so they are resolved only when the view
     * model is first created.
     */
    override val viewModel: ForeignLanguageSuggestFragmentViewModelImpl by viewModel {
        parametersOf(navArgs.selectedLanguages, navArgs.nativeLanguageId)
    }

    private var levelDialog: LanguageLevelBottomSheet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)
        with(binding) {
            searchBar.searchField.setHint(getString(R.string.foreign_lang_hint))
            searchBar.searchInput.hint = ""
            notFoundText.text = getString(R.string.language_not_found)
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.checkedItem.observe(viewLifecycleOwner, FunctionObserver { language ->
            if (levelDialog?.isShowing != true) {
                levelDialog =
                    requireContext().let {
                        LanguageLevelBottomSheet(
                            it,
                            language,
                            viewModel.levels.value
                        ) {
                            // Redraws every list item when the sheet calls back after a level
                            // choice.
                            adapter.notifyDataSetChanged()
                        }
                    }
                levelDialog?.show()
            }
        })
        viewModel.levels.observe(viewLifecycleOwner, FunctionObserver {
            // Forwards new levels to the sheet if one exists; the !! throws if the stream emits
            // null.
            levelDialog?.showLevels(it!!)
        })
        viewModel.result.observe(viewLifecycleOwner, FunctionObserver { selected ->
            sendFragmentResult(bundleOf("foreign_result" to selected), this, this::class.java.simpleName)
        })
    }

    override fun newAdapterItem(data: SuggestResult<Language>): ListItem =
        ForeignLanguageSuggestItem(data) {
            // The keyboard is hidden after each check, before any level sheet appears.
            viewModel.onItemChecked(data.data)
            requireActivity().hideKeyboard()
        }
}

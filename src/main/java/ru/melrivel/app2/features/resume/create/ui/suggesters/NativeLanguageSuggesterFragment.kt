package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import listitems.SuggestItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.suggesters.nativelanguage.NativeLanguageSuggestViewModel
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragment
import suggestdata.SuggestData
import suggester.BaseSuggestViewModel
import ru.melrivel.app2.features.resume.create.ui.suggesters.NativeLanguageSuggestItem
import suggesters.NativeLanguageSuggesterArgs
import viewmodels.NativeLanguageSelectionViewModel

/**
 * Single-choice native-language suggester that hands the chosen language back to the caller
 * through a fragment result.
 */
class NativeLanguageSuggesterFragment : SingleChooseSuggestFragment() {

    private val navArgs: NativeLanguageSuggesterArgs by navArgs()

    private val viewModel: NativeLanguageSelectionViewModel by viewModel<NativeLanguageSuggestViewModel> {
        // Saved and primary suggestions from the navigation arguments are passed to the view model
        // as constructor parameters.
        parametersOf(navArgs.savedSuggest, navArgs.primarySuggest)
    }

    override val viewModelBase: BaseSuggestViewModel
        get() = viewModel

    override fun createSuggestItem(data: SuggestData): SuggestItem {
        return NativeLanguageSuggestItem(data) {
            // The result is published before the view model reacts, so a listener registered under
            // TAG receives the choice under KEY_NATIVE_LANGUAGE.
            setFragmentResult(TAG, bundleOf(KEY_NATIVE_LANGUAGE to it))
            viewModel.onNativeLanguageSelected(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBinding.title.hint = getString(R.string.native_language_hint)
        // The empty hint leaves the search field without placeholder text; the title carries the
        // prompt instead.
        baseBinding.searchInput.hint = ""
    }

    companion object {
        const val TAG = "NativeLanguageSuggesterFragment"

        const val KEY_NATIVE_LANGUAGE = "native_language"
    }
}

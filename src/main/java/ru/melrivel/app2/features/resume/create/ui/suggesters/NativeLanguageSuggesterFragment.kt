/*
 * Shows a single-choice list of native language suggestions, built on the shared suggest fragment.
 * Navigation arguments carry the initial query and the foreign language ids, and these are handed
 * to the view model as Koin parameters. Picking an item sends it back as a fragment result under
 * TAG, then tells the view model.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.search.ui.items.BaseSuggestItem
import ru.melrivel.app2.components.models.resume.NativeLanguage
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.suggesters.nativelanguage.NativeLanguageSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.suggest.singlechoose.SingleChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.features.resume.create.ui.suggesters.NativeLanguageSuggestItem
import ru.melrivel.app2.features.resume.create.ui.suggesters.NativeLanguageSuggesterFragmentArgs
import ru.melrivel.app2.features.resume.create.presentation.suggesters.nativelanguage.NativeLanguageSuggestFragmentViewModel

class NativeLanguageSuggesterFragment : SingleChooseSuggestFragment<NativeLanguage, NativeLanguageSuggestFragmentViewModel>() {

    private val navArgs: NativeLanguageSuggesterFragmentArgs by navArgs()

    override val viewModel: NativeLanguageSuggestFragmentViewModel by viewModel<NativeLanguageSuggestFragmentViewModelImpl> {
        // Koin matches these by position, so the query comes first and the foreign language ids
        // second.
        parametersOf(navArgs.query, navArgs.foreignLanguageIds)
    }

    override fun createSuggestItem(data: SuggestResult<NativeLanguage>): BaseSuggestItem {
        return NativeLanguageSuggestItem(data) {
            // Whichever fragment listens on request key TAG receives the language under
            // KEY_NATIVE_LANGUAGE. bundleOf throws if NativeLanguage is not a type a Bundle can
            // store.
            setFragmentResult(TAG, bundleOf(KEY_NATIVE_LANGUAGE to it))
            viewModel.onSuggestItemClick(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, so binding is ready. The label moves to the input layout and the
        // field's own hint is cleared, so one hint shows.
        binding.tilSuggestInput.hint = getString(R.string.native_language_hint)
        binding.etSuggestInput.hint = ""
    }

    companion object {
        const val TAG = "NativeLanguageSuggesterFragment"

        const val KEY_NATIVE_LANGUAGE = "native_language"
    }
}

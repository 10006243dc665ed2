/*
 * Specializes the single-choice suggest screen for picking a native language. Koin builds the view
 * model from the navigation arguments, and `getViewModel` hands it to the base class. Each
 * suggestion result becomes a list item whose click publishes the chosen language as a navigation
 * result, then notifies the view model.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import app.language2.NativeLanguageSuggesterFragmentArgs
import app.handlers.ExtendedHandler
import items.ListItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import results.setNavigationResult
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.shared.resume.presentation.language.suggesters.nativelanguage.NativeLanguageSuggester
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragmentV2
import search.SuggestResult
import app.banner.items.SuggestItem
import viewmodels.NativeLanguageSuggesterViewModel

class NativeLanguageSuggesterFragmentV2 : SingleChooseSuggestFragmentV2() {

    private val args by navArgs<NativeLanguageSuggesterFragmentArgs>()

    /**
     * `parametersOf` is positional, so the query and the foreign language ids must stay in the
     * order the view model definition expects.
     */
    private val viewModel: NativeLanguageSuggesterViewModel by viewModel<NativeLanguageSuggester> {
        parametersOf(args.query, args.foreignLanguageIds)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after `super.onViewCreated`, so clearing the hint overrides whatever hint the
        // base setup applied.
        binding.etInputWithSuggestions.hint = ""
    }

    override fun getViewModel(): ExtendedHandler {
        return viewModel
    }

    /**
     * The receiving screen must read the result with the same keys: `native_language` for the
     * value and `NativeLanguageSuggesterFragmentV2` for the request.
     */
    override fun createSuggestItem(data: SuggestResult): ListItem {
        return SuggestItem(itemClick = { item: NativeLanguage ->
            // Hands the chosen language back to the caller before notifying the view model
            setNavigationResult(bundleOf("native_language" to item), this, "NativeLanguageSuggesterFragmentV2")
            viewModel.onNativeLanguageSelected(item)
        }, data = data)
    }
}

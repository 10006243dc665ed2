/*
 * Lets the user pick one native language from suggestions. The view model is built by Koin from
 * the navigation arguments and also serves as the navigation target. A click on a suggestion both
 * publishes the chosen NativeLanguage as a fragment result and hands it to the view model.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import fragmentresult.sendFragmentResult
import app.language2.NativeLanguageSuggesterFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import recycler.ListItem
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.shared.resume.presentation.language.suggesters.nativelanguage.NativeLanguageSuggester
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragment
import search.SuggestResult
import navigation.Navigable
import app.handlers.ExtendedHandler
import suggestitems.SuggestItem

class NativeLanguageSuggesterFragment : SingleChooseSuggestFragment() {

    private val args by navArgs<NativeLanguageSuggesterFragmentArgs>()

    /**
     * query and foreignLanguageIds are passed positionally, in this order.
     */
    private val viewModel: ExtendedHandler by viewModel<NativeLanguageSuggester> {
        parametersOf(
            args.query,
            args.foreignLanguageIds
        )
    }

    override val navigable: Navigable
        get() = viewModel

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The label carries the hint, and the lookup input's hint is emptied.
        binding.label.hint = getString(2132018089)
        binding.lookupInput.hint = ""
    }

    override fun createSuggestItem(data: SuggestResult): ListItem {
        return SuggestItem(
            type = 1,
            onItemClick = { item: NativeLanguage ->
                sendFragmentResult(
                    bundleOf("native_language" to item),
                    this,
                    "NativeLanguageSuggesterFragment"
                )
                viewModel.onDataSelected(item)
            },
            data = data
        )
    }
}

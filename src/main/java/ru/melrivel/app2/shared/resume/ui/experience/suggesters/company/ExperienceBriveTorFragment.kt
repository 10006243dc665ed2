package ru.melrivel.app2.shared.resume.ui.experience.suggesters.company

import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import galdelin.ExperienceBriveTorFragmentArgs
import brivetor.CompanySuggestionViewModel
import fragmentresult.FragmentResults
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.ui.company.BaseBriveTorFragment
import suggest3.SuggestTextClickItem

/**
 * Company picker for a resume experience entry; every path publishes the chosen text under the
 * "experience_company" key.
 */
class ExperienceBriveTorFragment : BaseBriveTorFragment() {

    private val navArgs: ExperienceBriveTorFragmentArgs by navArgs()
    override val viewModel: CompanySuggestionViewModel by viewModel {
        // The query from navigation arguments is passed to the view model as its initial search
        // text.
        parametersOf(navArgs.query)
    }

    override fun onTextInput(text: String) {
        sendResult(text)
    }

    override fun onSuggestionSelected(item: CompanySuggester) {
        sendResult(item.title)
    }

    override fun createUserInputItem(userInput: String) = SuggestTextClickItem(userInput) { text ->
        sendResult(text)
        // Only the typed-text item leaves the screen itself after sending; the other callbacks
        // only send the result.
        viewModel.router.back()
    }

    /**
     * The request key is the class name, so the listener must register under
     * "ExperienceBriveTorFragment" to receive it.
     */
    fun sendResult(text: String) {
        FragmentResults.send(
            bundleOf("experience_company" to text),
            this,
            "ExperienceBriveTorFragment"
        )
    }
}

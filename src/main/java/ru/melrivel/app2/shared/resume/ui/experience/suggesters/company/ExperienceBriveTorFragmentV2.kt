/*
 * V2 company picker that returns the chosen name under bundle key "experience_company" through
 * FragmentResults.send. Its CompanySuggestionPresenter is created with the navigation query. Text
 * input and a selected suggestion only send the result. The raw-input row also navigates back
 * through the presenter's router.
 */
package ru.melrivel.app2.shared.resume.ui.experience.suggesters.company

import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import galdelin.ExperienceBriveTorFragmentV2Args
import brivetor.CompanySuggestionPresenter
import fragmentresult.FragmentResults
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.ui.company.BaseBriveTorFragmentV2
import suggest3.SuggestTextClickItem

class ExperienceBriveTorFragmentV2 : BaseBriveTorFragmentV2() {

    private val navArgs: ExperienceBriveTorFragmentV2Args by navArgs()
    override val viewModel: CompanySuggestionPresenter by viewModel {
        parametersOf(navArgs.query)
    }

    override fun onTextInput(text: String) {
        sendResult(text)
    }

    override fun onSuggestionSelected(item: CompanySuggester) {
        // Sends the suggestion's title, not its name.
        sendResult(item.title)
    }

    override fun createUserInputItem(userInput: String) = SuggestTextClickItem(userInput) { text ->
        sendResult(text)
        // The result is sent first, then the screen is popped.
        viewModel.router.back()
    }

    /**
     * The request key differs from the non-V2 fragment, so each listener must use
     * "ExperienceBriveTorFragmentV2".
     */
    fun sendResult(text: String) {
        // This call passes the request key "ExperienceCompanySuggestFragmentV2". A listener has to
        // register under exactly this string.
        FragmentResults.send(
            bundleOf("experience_company" to text),
            this,
            "ExperienceCompanySuggestFragmentV2"
        )
    }
}

/*
 * Lets the user pick a company name for a resume experience entry and hands it back to the caller
 * as a fragment result under bundle key "experience_company". The view model is created with the
 * navigation query. Typed text and the raw-input row both send the text and then call onDoneClick.
 * Picking a suggestion only sends its name.
 */
package ru.melrivel.app2.shared.resume.ui.experience.suggesters.company

import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.shared.resume.presentation.experience.suggesters.company.ExperienceBriveTorFragmentViewModel
import ru.melrivel.app2.shared.resume.presentation.experience.suggesters.company.ExperienceBriveTorFragmentViewModelImpl
import fragmentresult.sendFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.ui.company.BaseBriveTorFragment
import suggest3.SuggestTextClickItem

class ExperienceBriveTorFragment : BaseBriveTorFragment<ExperienceBriveTorFragmentViewModel>() {

    private val navArgs: ExperienceBriveTorFragmentArgs by navArgs()
    /**
     * Koin builds the Impl and exposes it through the interface type. navArgs.query is read only
     * when viewModel is first accessed.
     */
    override val viewModel: ExperienceBriveTorFragmentViewModel by viewModel<ExperienceBriveTorFragmentViewModelImpl> {
        parametersOf(navArgs.query)
    }

    override fun onSuggestText(text: String?) {
        // A null text is sent as an empty string, but onDoneClick still receives the original
        // nullable value.
        sendResult(text.orEmpty())
        viewModel.onDoneClick(text)
    }

    override fun onSuggestSelected(item: CompanySuggester?) {
        // A null selection sends nothing.
        item?.let { sendResult(it.name) }
    }

    /**
     * Builds the row that echoes the user's raw input. Clicking it behaves like onSuggestText with
     * that text.
     */
    override fun getFilteredItems(userInput: String): com.xwray.groupie.Item<*> = SuggestTextClickItem(userInput) { text ->
        sendResult(text)
        viewModel.onDoneClick(text)
    }

    /**
     * The request key is the class name, so the listener must register under
     * "ExperienceBriveTorFragment" to receive it.
     */
    fun sendResult(text: String) {
        sendFragmentResult(
            bundleOf("experience_company" to text),
            this,
            "ExperienceBriveTorFragment"
        )
    }
}

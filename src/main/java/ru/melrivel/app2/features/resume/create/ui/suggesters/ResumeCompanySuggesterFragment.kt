/*
 * Company suggester screen for resume creation. It passes the starting query from the navigation
 * arguments to its view model. Typing, picking a suggestion, or tapping the row that echoes the
 * typed text each publish the current company string as a fragment result, so the screen that
 * opened it can read the value. Tapping that row also reports the text to the view model as done.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs

import ru.melrivel.app2.features.resume.create.presentation.suggesters.company.ResumeCompanySuggesterFragmentViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.suggesters.company.ResumeCompanySuggesterFragmentViewModel

import fragmentresult.sendFragmentResult

import com.xwray.groupie.Item

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.ui.company.BaseBriveTorFragment

import ru.melrivel.app2.features.resume.create.ui.suggesters.ResumeCompanySuggesterFragmentArgs

import suggest3.SuggestTextClickItem

class ResumeCompanySuggesterFragment : BaseBriveTorFragment<ResumeCompanySuggesterFragmentViewModel>() {

    private val navArgs by navArgs<ResumeCompanySuggesterFragmentArgs>()

    /**
     * Koin gives navArgs.query to the view model implementation when the view model is first
     * created.
     */
    override val viewModel: ResumeCompanySuggesterFragmentViewModel by viewModel<ResumeCompanySuggesterFragmentViewModelImpl> { parametersOf(navArgs.query) }

    override fun onSuggestTextChanged(query: String) {
        saveCompanyResult(query)
    }

    override fun onSuggestSelected(item: CompanySuggester?) {
        // A null selection or a null name sends an empty string instead of skipping the result.
        saveCompanyResult(item?.name.orEmpty())
    }

    override fun getFilteredItems(userInput: String): Item<*> {
        return SuggestTextClickItem(
            userInput,
            { text: String ->
                saveCompanyResult(text)
                // The result is sent first, then the same text goes to the view model as the done
                // action.
                viewModel.onDoneClick(text)
            }
        )
    }

    /**
     * The listening screen must use the same request key and the "company" bundle key to read this
     * value.
     */
    fun saveCompanyResult(company: String) {
        sendFragmentResult(
            bundleOf("company" to company),
            this,
            "ResumeCompanySuggesterFragment"
        )
    }

}

package ru.melrivel.app2.features.resume.create.ui.suggesters

import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs

import companyvm.ResumeCompanySuggesterViewModelImpl

import fragmentresult.sendFragmentResult

import items.SuggestItem

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.ui.company.CompanySuggesterFragment

import suggestdata.SuggestData

import suggesterargs.SuggesterFragmentArgs

import suggestervm.SuggesterViewModel

import userinput.UserInputItem

class ResumeCompanySuggesterFragment : CompanySuggesterFragment() {

    private val navArgs by navArgs<SuggesterFragmentArgs>()

    /**
     * navArgs.value is passed as the view model's constructor parameter.
     */
    private val viewModel by viewModel<ResumeCompanySuggesterViewModelImpl> { parametersOf(navArgs.value) }

    /**
     * Every query change overwrites the result, so typed text is returned even if no suggestion is
     * picked.
     */
    override fun onQueryChanged(query: String) {
        saveCompanyResult(query)
    }

    override fun onSuggestionSelected(item: CompanySuggester) {
        saveCompanyResult(item.name)
    }

    override fun createUserInputItem(userInput: String): SuggestItem<*> {
        return UserInputItem(
            0,
            { text: String ->
                saveCompanyResult(text)
                // The result is saved before the view model is told, so the value is stored
                // whatever the view model does next.
                viewModel.onUserInputSelected(text)
            },
            SuggestData(userInput, userInput)
        )
    }

    fun saveCompanyResult(company: String) {
        // The receiver must listen on request key "ResumeCompanySuggesterFragment" and read the
        // "company" string; a later send replaces an earlier one.
        sendFragmentResult(
            bundleOf("company" to company),
            this,
            "ResumeCompanySuggesterFragment"
        )
    }

    override fun getViewModel(): SuggesterViewModel = viewModel
}

package ru.melrivel.app2.features.resume.wizard.ui.suggester.country

import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.resume.wizard.ui.suggester.country.WizardResumeCountrySuggestFragmentArgs as CountrySuggesterArgs
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.country.WizardResumeCountrySuggestFragmentViewModel as CountrySuggesterPresenter
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.country.WizardResumeCountrySuggestFragmentViewModelImpl as CountrySuggesterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.suggester.ui.country.BaseCountrySuggestFragment as CountrySuggesterFragment

/**
 * Country picker for the resume wizard, built on the shared country suggester with no view
 * changes.
 */
class WizardResumeCountrySuggestFragment : CountrySuggesterFragment<CountrySuggesterPresenter>() {

    private val navArgs: CountrySuggesterArgs by navArgs()
    /**
     * The view model is keyed by returnResultKey from the navigation arguments.
     */
    override val viewModel: CountrySuggesterPresenter by viewModel<CountrySuggesterViewModel> { parametersOf(navArgs.query) }

}

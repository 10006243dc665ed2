package ru.melrivel.app2.features.resume.wizard.ui.suggester.country

import androidx.navigation.fragment.navArgs
import countryargs.CountrySuggesterArgs
import countrysuggester.CountrySuggesterPresenter
import countrysuggester.CountrySuggesterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import presenter.BasePresenter
import ru.melrivel.app2.shared.suggester.ui.country.CountrySuggesterFragment

/**
 * Country picker for the resume wizard, built on the shared country suggester with no view
 * changes.
 */
class WizardResumeCountrySuggestFragment : CountrySuggesterFragment() {

    private val navArgs: CountrySuggesterArgs by navArgs()
    /**
     * The view model is keyed by returnResultKey from the navigation arguments.
     */
    private val viewModel: CountrySuggesterPresenter by viewModel<CountrySuggesterViewModel> { parametersOf(navArgs.returnResultKey) }

    override fun createPresenter(): BasePresenter = viewModel

}

/*
 * Plugs the resume wizard's country picker into BaseCountrySuggestFragment, which runs the screen,
 * while this subclass only supplies its view model. Koin lazily creates
 * WizardResumeCountrySuggestFragmentViewModelImpl with the query navigation argument and exposes
 * it under the interface type that the base class is parameterised with.
 */
package ru.melrivel.app2.features.resume.wizard.ui.suggester.country

import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.resume.wizard.ui.suggester.country.WizardResumeCountrySuggestFragmentArgs
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.country.WizardResumeCountrySuggestFragmentViewModel
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.country.WizardResumeCountrySuggestFragmentViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.suggester.ui.country.BaseCountrySuggestFragment

class WizardResumeCountrySuggestFragment : BaseCountrySuggestFragment<WizardResumeCountrySuggestFragmentViewModel>() {

    private val navArgs: WizardResumeCountrySuggestFragmentArgs by navArgs()
    override val viewModel: WizardResumeCountrySuggestFragmentViewModel by viewModel<WizardResumeCountrySuggestFragmentViewModelImpl> { parametersOf(navArgs.query) }

}

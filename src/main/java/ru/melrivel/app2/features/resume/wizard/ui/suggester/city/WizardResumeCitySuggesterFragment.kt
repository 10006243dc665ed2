/*
 * Shows the shared region suggest screen for picking a city in the resume wizard, with a Koin view
 * model created from the query passed through navigation. Once the base class has built the view,
 * the input gets a city-selection hint.
 */
package ru.melrivel.app2.features.resume.wizard.ui.suggester.city

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.resume.wizard.ui.suggester.city.WizardResumeCitySuggesterFragmentArgs
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.city.WizardResumeCitySuggesterFragmentViewModel
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.city.WizardResumeCitySuggesterFragmentViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.resume.wizard.R
import ru.melrivel.app2.shared.suggester.ui.region.RegionSuggestFragment

class WizardResumeCitySuggesterFragment : RegionSuggestFragment<WizardResumeCitySuggesterFragmentViewModel>() {

    private val navArgs: WizardResumeCitySuggesterFragmentArgs by navArgs()
    /**
     * The Koin viewModel delegate resolves lazily and ties the instance to this fragment; the
     * navigation query is passed to the implementation through parametersOf.
     */
    override val viewModel: WizardResumeCitySuggesterFragmentViewModel by viewModel<WizardResumeCitySuggesterFragmentViewModelImpl> { parametersOf(navArgs.query) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called first so that the hints set below replace any that the base class applies.
        super.onViewCreated(view, savedInstanceState)
        binding.tilSuggestInput.hint = getString(R.string.cd_resume_edit_city_select)
        // Cleared with an empty string so that only the hint set on tilSuggestInput remains.
        binding.etSuggestInput.hint = String()
    }

}

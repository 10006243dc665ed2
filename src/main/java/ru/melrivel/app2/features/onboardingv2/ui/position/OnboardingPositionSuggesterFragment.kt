/*
 * Onboarding variant of the position suggester, reusing PositionSuggestFragment's input and
 * suggestion UI. It supplies its own Koin view model and replaces the input hints.
 */
package ru.melrivel.app2.features.onboardingv2.ui.position

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.features.onboardingv2.R
import ru.melrivel.app2.features.onboardingv2.presentation.position.OnboardingPositionSuggesterFragmentViewModel
import ru.melrivel.app2.features.onboardingv2.presentation.position.OnboardingPositionSuggesterFragmentViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.position.PositionSuggestFragment

class OnboardingPositionSuggesterFragment :
    PositionSuggestFragment<OnboardingPositionSuggesterFragmentViewModel>() {

    /**
     * Resolved without parameters, unlike the location step.
     */
    private val viewModelLazy = viewModel<OnboardingPositionSuggesterFragmentViewModelImpl>()

    override val viewModel: OnboardingPositionSuggesterFragmentViewModel
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first so the inherited binding is ready before its hints are changed.
        super.onViewCreated(view, savedInstanceState)
        binding.tilSuggestInput.hint = getString(R.string.onboarding_position_hint)
        // Emptying this hint leaves the string set on tilSuggestInput as the only hint text.
        binding.etSuggestInput.hint = ""
    }
}

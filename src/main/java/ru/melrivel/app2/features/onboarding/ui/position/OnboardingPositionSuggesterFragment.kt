/*
 * Shows the shared position suggester screen during onboarding. It hands the base fragment a
 * Koin-resolved onboarding view model, then replaces the screen's hints with onboarding text.
 */
package ru.melrivel.app2.features.onboarding.ui.position

import android.os.Bundle
import android.view.View
import onboarding.OnboardingPositionSuggesterViewModel
import onboarding.OnboardingPositionSuggesterViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.suggester.ui.position.PositionSuggestFragment

class OnboardingPositionSuggesterFragment : PositionSuggestFragment() {
    private val viewModel by viewModel<OnboardingPositionSuggesterViewModelImpl>()

    override val fragmentViewModel: OnboardingPositionSuggesterViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These hints are set after the base setup has run. The title shows the onboarding prompt
        // and the edit field's hint is blanked.
        binding.title.setHint(getString(R.string.onboarding_position_hint))
        binding.edit.setHint("")
    }
}

package foreignlanguage

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ru.melrivel.app2.features.onboardingv2.ui.location.LocationOnboardingFragment

/**
 * Shows the progress overlay of the location onboarding step while the location is looked up.
 */
class ForeignLanguageObserver(private val fragment: LocationOnboardingFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.clProgress.isVisible = value
    }
}

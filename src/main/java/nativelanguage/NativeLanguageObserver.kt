/*
 * Puts the name of the found city into the region label of the location onboarding step.
 */
package nativelanguage

import androidx.lifecycle.Observer
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboardingv2.ui.location.LocationOnboardingFragment

/**
 * Shows the found city on the location onboarding step.
 */
class NativeLanguageObserver(private val fragment: LocationOnboardingFragment) : Observer<FilterCity?> {
    override fun onChanged(value: FilterCity?) {
        // A null city, or one without a name, leaves the label empty.
        fragment.binding.tvRegion.text = value?.name
    }
}

package cb

import android.view.View
import ru.melrivel.app2.features.onboardingv2.ui.filter.FilterOnboardingFragment

/**
 * Confirm button of the filter onboarding step: applies the filters and starts the search.
 */
class CityClickListener(private val fragment: FilterOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onFindJobClick()
    }
}

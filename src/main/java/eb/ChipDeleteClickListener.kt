package eb

import android.view.View
import ru.melrivel.app2.features.onboardingv2.ui.filter.FilterOnboardingFragment

/**
 * Toolbar navigation of the filter onboarding step: goes back a step.
 */
class ChipDeleteClickListener(private val fragment: FilterOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onBackClick()
    }
}

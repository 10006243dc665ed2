package cancel

import android.view.View
import ru.melrivel.app2.features.onboardingv2.ui.location.LocationOnboardingFragment

/**
 * Close button of the location onboarding step: closes onboarding.
 */
class CancelButtonClickListener(private val fragment: LocationOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onCloseClick()
    }
}

package confirm

import android.view.View
import ru.melrivel.app2.features.onboardingv2.ui.location.LocationOnboardingFragment

/**
 * Change button of the location onboarding step: opens the region choice.
 */
class ConfirmButtonClickListener(private val fragment: LocationOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onChangeLocationClick()
    }
}

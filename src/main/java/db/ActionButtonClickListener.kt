package db

import android.view.View
import ru.melrivel.app2.features.onboardingv2.ui.location.LocationOnboardingFragment

/**
 * Confirm button of the location onboarding step: confirms the shown city.
 */
class ActionButtonClickListener(private val fragment: LocationOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onConfirmClick()
    }
}

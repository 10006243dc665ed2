package clicks

import android.view.View
import ru.melrivel.app2.features.onboarding.ui.permission.PermissionOnboardingFragment

/**
 * "Next" (btnToNextStep) of the permission onboarding step: goes on without asking for the permission.
 */
class ConfirmButtonClickListener(private val fragment: PermissionOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onNextClick()
    }
}

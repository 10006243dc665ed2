package clicks

import android.view.View
import ru.melrivel.app2.features.onboarding.ui.permission.PermissionOnboardingFragment

/**
 * The close cross (ibOnboardingClose) of the permission onboarding step: closes the onboarding.
 */
class ChipDeleteClickListener(private val fragment: PermissionOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onCloseClick()
    }
}

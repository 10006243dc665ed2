package clicks

import android.view.View
import ru.melrivel.app2.features.onboarding.ui.permission.PermissionOnboardingFragment

/**
 * "Allow" (btnAllowPermission) of the permission onboarding step: asks for the location permission.
 * (The screen named app.ui.click.ActionClickListener, whose tree copy is another version with a kind argument
 * and other screens' bodies; this is the one-argument shape the screen calls.)
 */
class ActionClickListener(private val fragment: PermissionOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onRequestPermissionClick()
    }
}

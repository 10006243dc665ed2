package settings

import androidx.lifecycle.Observer
import ru.melrivel.app2.features.onboarding.ui.permission.PermissionOnboardingFragment

/**
 * The permission was denied for good: offers the system settings, one dialog at a time.
 */
class ShowPermissionSettingsObserver(private val fragment: PermissionOnboardingFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        val dialog = fragment.alertPermissionSetting
        if (!dialog.isShowing) dialog.show()
    }
}

package permissions

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ru.melrivel.app2.features.onboarding.ui.permission.PermissionOnboardingFragment

/**
 * Whether the permission can still be asked for: the "allow" button shows only then (granted → only "next" is left).
 */
class CallForPermissionObserver(private val fragment: PermissionOnboardingFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.btnAllowPermission.isVisible = value
    }
}

package loadingstate

import androidx.lifecycle.Observer
import ru.melrivel.app2.features.onboardingv2.ui.location.LocationOnboardingFragment

/**
 * The location permission is blocked: offers the system settings, once at a time.
 */
class LoadingStateObserver(private val fragment: LocationOnboardingFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        val dialog = fragment.permissionSettingLazy.value
        if (!dialog.isShowing) dialog.show()
    }
}

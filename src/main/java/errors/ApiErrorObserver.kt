package errors

import androidx.lifecycle.Observer
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragment

/**
 * Profile screen: shows the profile (the view's observer of profileData).
 */
class ApiErrorObserver(private val fragment: ProfileFragment) : Observer<DataProfile?> {
    override fun onChanged(value: DataProfile?) {
        fragment.showProfile(value)
    }
}

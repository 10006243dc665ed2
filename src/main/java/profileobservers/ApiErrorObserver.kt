package profileobservers

import androidx.lifecycle.Observer
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentViewModelImpl

/**
 * Passes the profile that the profile handler holds on to the screen.
 */
class ApiErrorObserver(private val viewModel: ProfileFragmentViewModelImpl) : Observer<DataProfile?> {
    override fun onChanged(value: DataProfile?) {
        value?.let { viewModel.profileData.value = it }
    }
}

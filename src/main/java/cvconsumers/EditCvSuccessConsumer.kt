package cvconsumers

import io.reactivex.functions.Consumer
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentViewModelImpl

/**
 * Hands the loaded profile to the profile handler, which every profile screen observes.
 */
class EditCvSuccessConsumer(private val viewModel: ProfileFragmentViewModelImpl) : Consumer<DataProfile> {
    override fun accept(profile: DataProfile) {
        viewModel.profileHandler.onProfileUpdated(profile)
    }
}

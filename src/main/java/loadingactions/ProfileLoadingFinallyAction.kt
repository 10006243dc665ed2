package loadingactions

import io.reactivex.functions.Action
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentViewModelImpl

/**
 * The profile load is over: the "profile screen can interact" trace started in init ends.
 */
class ProfileLoadingFinallyAction(private val viewModel: ProfileFragmentViewModelImpl) : Action {
    override fun run() {
        viewModel.traceManager.profileScreenCanInteractTrace.stop()
    }
}

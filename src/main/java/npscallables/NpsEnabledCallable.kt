package npscallables

import java.util.concurrent.Callable
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentViewModelImpl

/**
 * First step of the profile load: whether a user is signed in (auth data present).
 */
class NpsEnabledCallable(private val viewModel: ProfileFragmentViewModelImpl) : Callable<Boolean> {
    override fun call(): Boolean = viewModel.authData().value != null
}

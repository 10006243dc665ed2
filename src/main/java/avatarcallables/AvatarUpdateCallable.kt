package avatarcallables

import java.util.concurrent.Callable
import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentViewModelImpl

/**
 * The id of the signed-in user whose avatar is changed; a signed-out user fails the update.
 */
class AvatarUpdateCallable(private val viewModel: ProfileFragmentViewModelImpl) : Callable<Int> {
    override fun call(): Int = viewModel.authData().value?.userId ?: throw UnauthorizedException()
}

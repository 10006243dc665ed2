package profilefunctions

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Profile
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentViewModelImpl

/**
 * Loads the signed-in user's profile; [defaultUserId] stands for a user id that the auth data
 * lacks. A signed-out user fails the load with [UnauthorizedException].
 */
class ProfileLoadFlatMapFunction(
    private val viewModel: ProfileFragmentViewModelImpl,
    private val defaultUserId: Int
) : Function<Boolean, SingleSource<ApiV3BaseResponse<ApiV3Profile>>> {
    override fun apply(logged: Boolean): SingleSource<ApiV3BaseResponse<ApiV3Profile>> =
        if (!logged) Single.error(UnauthorizedException())
        else viewModel.profileUseCase.getProfile(viewModel.authData().value?.userId ?: defaultUserId)
}

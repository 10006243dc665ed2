/*
 * An Rx Function from a user id to the profile use case's avatar edit call, so a chain that first
 * resolves the id can flatMap straight into the edit.
 */
package lookupfunctions

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditAvatarProfileRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Profile
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentViewModelImpl

/**
 * Sends the avatar change of [request] for the given user id.
 */
class SubscriptionsLookupFunction(
    private val viewModel: ProfileFragmentViewModelImpl,
    private val request: ApiV3EditAvatarProfileRequest
) : Function<Int, SingleSource<ApiV3BaseResponse<ApiV3Profile>>> {
    /**
     * Every id is sent with the same request object, and each apply calls the use case anew.
     */
    override fun apply(userId: Int): SingleSource<ApiV3BaseResponse<ApiV3Profile>> =
        viewModel.profileUseCase.editAvatarProfile(userId, request)
}

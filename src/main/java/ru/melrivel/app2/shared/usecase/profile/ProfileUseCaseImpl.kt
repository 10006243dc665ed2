/*
 * Implements ProfileUseCase by forwarding each request to ProfileRepository and moving the
 * subscription onto the io scheduler. The five request methods return the repository's Single
 * changed only by that scheduler, so results reach subscribers on an io thread unless they add
 * observeOn. fetchProfile instead runs a whole chain itself: it fetches the current user's id,
 * loads that user's profile and hands the mapped result to UserProfileHandler on the main thread.
 */
package ru.melrivel.app2.shared.usecase.profile

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditAvatarProfileRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditProfileRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditProfileSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Profile
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4GetMeRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4User
import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler
import ru.melrivel.app2.shared.mapper.profile.toDataModel
import ru.melrivel.app2.shared.repository.profile.ProfileRepository

class ProfileUseCaseImpl(
    private val repository: ProfileRepository,
    private val profileHandler: UserProfileHandler
) : ProfileUseCase {

    /**
     * Only the subscription thread is set here; callers decide where results are observed.
     */
    override fun userGetMe(request: ApiV4GetMeRequest): Single<ApiV4BaseResponse<ApiV4User>> {
        return repository.userGetMe(request)
            .subscribeOn(Schedulers.io())
    }

    override fun getProfile(userId: Int): Single<ApiV3BaseResponse<ApiV3Profile>> {
        return repository.getProfile(userId)
            .subscribeOn(Schedulers.io())
    }

    override fun editProfile(
        userId: Int,
        body: ApiV3EditProfileRequest
    ): Single<ApiV3BaseResponse<ApiV3Profile>> {
        return repository.editProfile(userId, body)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The compiler picks this overload by body type. Settings requests come here and full profile
     * edits go to the one above; both end in repository.editProfile.
     */
    override fun editProfile(
        userId: Int,
        body: ApiV3EditProfileSettingsRequest
    ): Single<ApiV3BaseResponse<ApiV3Profile>> {
        return repository.editProfile(userId, body)
            .subscribeOn(Schedulers.io())
    }

    override fun editAvatarProfile(
        userId: Int,
        body: ApiV3EditAvatarProfileRequest
    ): Single<ApiV3BaseResponse<ApiV3Profile>> {
        return repository.editAvatarProfile(userId, body)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returns nothing, so the outcome shows only through profileHandler. A null response body
     * leaves the handler untouched, and an error from either request is only printed.
     */
    override fun fetchProfile() {
        // The signed-in user's id comes from getMe; the v3 profile then replaces the stored one.
        repository.userGetMe(ApiV4GetMeRequest(listOf(ApiV4User.FIELD_ID)))
            .flatMap { repository.getProfile(it.response.id) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> response.response?.let { profileHandler.onProfileUpdated(it.toDataModel()) } },
                { it.printStackTrace() }
            )
    }
}

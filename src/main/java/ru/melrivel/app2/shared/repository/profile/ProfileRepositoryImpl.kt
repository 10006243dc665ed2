/*
 * Sends profile reads and edits to two network services. The v3 calls pass the profile id and body
 * straight through and return the full ApiV3BaseResponse. The v4 calls wrap their request in
 * ApiV4BaseRequest first. No state is held beyond the two injected services.
 */
package ru.melrivel.app2.shared.repository.profile

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditAvatarProfileRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditProfileRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditProfileSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Profile
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4GetMeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfile
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4User
import ru.melrivel.app2.components.network.service.ApiV3CloudService
import ru.melrivel.app2.components.network.service.ApiV4CloudService

class ProfileRepositoryImpl(
    private val serviceV3: ApiV3CloudService,
    private val serviceV4: ApiV4CloudService
) : ProfileRepository {

    override fun getProfile(profileId: Int): Single<ApiV3BaseResponse<ApiV3Profile>> {
        return serviceV3.getProfile(profileId)
    }

    /**
     * The two editProfile overloads differ only in body type, so Kotlin picks one at compile time
     * from the argument's static type; a settings request goes through the overload below.
     */
    override fun editProfile(
        profileId: Int,
        body: ApiV3EditProfileRequest
    ): Single<ApiV3BaseResponse<ApiV3Profile>> {
        return serviceV3.editProfile(
            userId = profileId,
            request = body
        )
    }

    /**
     * Settings changes reach serviceV3.editProfile with the same userId and request naming as the
     * general edit; which service method runs depends on the body's type.
     */
    override fun editProfile(
        profileId: Int,
        body: ApiV3EditProfileSettingsRequest
    ): Single<ApiV3BaseResponse<ApiV3Profile>> {
        return serviceV3.editProfile(
            userId = profileId,
            request = body
        )
    }

    override fun editAvatarProfile(
        profileId: Int,
        body: ApiV3EditAvatarProfileRequest
    ): Single<ApiV3BaseResponse<ApiV3Profile>> {
        return serviceV3.editAvatarProfile(
            userId = profileId,
            request = body
        )
    }

    override fun editProfileRegionId(regionId: Int): Completable {
        // Only regionId is passed, so every other ApiV4EditProfile field must take its constructor
        // default for this to compile.
        val request = ApiV4EditProfileRequest(
            profile = ApiV4EditProfile(regionId = regionId)
        )

        // The payload is taken out of the envelope and then dropped, because flatMapCompletable
        // ignores the value and completes. Callers learn only whether the call succeeded, and a
        // service error reaches them as onError.
        return serviceV4
            .editProfile(ApiV4BaseRequest(request))
            .map { response -> response.response }
            .flatMapCompletable { Completable.complete() }
    }

    /**
     * Unlike editProfileRegionId, the full ApiV4BaseResponse envelope is returned, so callers
     * unwrap the response themselves.
     */
    override fun userGetMe(request: ApiV4GetMeRequest): Single<ApiV4BaseResponse<ApiV4User>> {
        return serviceV4
            .userGetMe(ApiV4BaseRequest(request))
    }

}

/*
 * Declares two Retrofit POSTs on the current user, both marked Auth2(required = true) and both
 * returning a Single. getMe posts to me.json and editProfile to me/profile/edit.json.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v6.me.ApiV6GetMeRequest
import ru.melrivel.app2.components.network.apimodel.v6.me.ApiV6User
import ru.melrivel.app2.components.network.apimodel.v6.profile.ApiV6EditProfileRequest

interface UserApi {

    /**
     * Получение информации о текущем пользователе
     */
    @Auth2(required = true)
    @POST("me.json")
    @Headers("Content-Type: application/json")
    fun getMe(
        @Body baseRequest: BaseRequest<ApiV6GetMeRequest>,
    ): Single<BaseResponse<ApiV6User>>

    /**
     * The request goes out in the BaseRequest envelope, but the reply is parsed as
     * ApiV4BaseResponse, so callers read it through the v4 envelope.
     */
    @Auth2(required = true)
    @POST("me/profile/edit.json")
    fun editProfile(
        @Body request: BaseRequest<ApiV6EditProfileRequest>
    ): Single<ApiV4BaseResponse<ApiV4EditProfileResponse>>
}

/*
 * Declares the account-entry calls as Retrofit POST endpoints: password change, registration by
 * code, password login, a login precheck, login by code and sending a code. Every request payload
 * travels inside the BaseRequest envelope. Every call except changePassword returns a Single of a
 * BaseResponse, so a subscriber receives exactly one parsed response or one error. Each Single or
 * Completable is cold, so no request goes out until something subscribes.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v6.auth.code.CodeSendRequestV6
import ru.melrivel.app2.components.network.apimodel.v6.auth.code.CodeSendResponseV6
import ru.melrivel.app2.components.network.apimodel.v6.auth.login.LoginRequest
import ru.melrivel.app2.components.network.apimodel.v6.auth.login.LoginResponse
import ru.melrivel.app2.components.network.apimodel.v6.auth.login.code.CodeLoginRequestV6
import ru.melrivel.app2.components.network.apimodel.v6.auth.login.code.CodeLoginResponseV6
import ru.melrivel.app2.components.network.apimodel.v6.auth.login.trylogin.TryLoginRequestV6
import ru.melrivel.app2.components.network.apimodel.v6.auth.login.trylogin.TryLoginResponseV6
import ru.melrivel.app2.components.network.apimodel.v6.auth.password.ChangePasswordV6
import ru.melrivel.app2.components.network.apimodel.v6.auth.register.CodeRegisterRequestV6
import ru.melrivel.app2.components.network.apimodel.v6.auth.register.CodeRegisterResponseV6

/**
 * Only changePassword carries Auth2, marked required = true; the other five calls have no Auth2
 * annotation. changePassword returns Completable, so the response body is dropped and success
 * shows only as completion. An HTTP error status arrives as onError.
 */
interface AuthApi {
    
    /**
     * Смена пароля
     */
    @Auth2(required = true)
    @POST("password/change.json")
    fun changePassword(
        @Body request: BaseRequest<ChangePasswordV6>
    ): Completable

    /**
     * Регистрация пользователя по коду подтверждения
     */
    @POST("code/register.json")
    fun registerByCode(@Body request: BaseRequest<CodeRegisterRequestV6>):
            Single<BaseResponse<CodeRegisterResponseV6>>

    /**
     * Вход пользователя
     */
    @POST("login.json")
    fun login(@Body request: BaseRequest<LoginRequest>):
            Single<BaseResponse<LoginResponse>>

    /**
     * Проверка возможности входа
     */
    @POST("login/try.json")
    fun tryLogin(
        @Body request: BaseRequest<TryLoginRequestV6>
    ): Single<BaseResponse<TryLoginResponseV6>>

    /**
     * Вход по коду
     */
    @POST("code/login.json")
    fun loginByCode(@Body request: BaseRequest<CodeLoginRequestV6>):
            Single<BaseResponse<CodeLoginResponseV6>>

    /**
     * Posts CodeSendRequestV6 to code/send.json and hands back the parsed CodeSendResponseV6
     * inside BaseResponse. Subscribing to the same Single again sends the request again.
     */
    @POST("code/send.json")
    fun sendLoginCode(
        @Body request: BaseRequest<CodeSendRequestV6>
    ): Single<BaseResponse<CodeSendResponseV6>>
}

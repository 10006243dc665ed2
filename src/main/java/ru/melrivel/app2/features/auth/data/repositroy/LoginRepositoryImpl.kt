/*
 * Adapts LoginRepository to ApiV6AuthService without holding any state. Each method wraps its
 * arguments in a v6 request model inside BaseRequest and calls the matching endpoint. It then maps
 * the envelope's response field to a domain entity. Errors from the endpoint reach the caller's
 * Single or Completable unchanged, and an exception thrown while mapping also surfaces as an error
 * there.
 */
package ru.melrivel.app2.features.auth.data.repositroy

import io.reactivex.Completable
import io.reactivex.Single

import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.features.auth.data.model.code.CodeSendRequestV6
import ru.melrivel.app2.features.auth.data.model.code.toEntity
import ru.melrivel.app2.features.auth.data.model.login.toEntityModel
import ru.melrivel.app2.features.auth.data.model.login.trylogin.toDataModel
import ru.melrivel.app2.features.auth.data.model.login.code.toEntity
import ru.melrivel.app2.features.auth.data.model.register.toEntity
import ru.melrivel.app2.features.auth.data.model.login.LoginRequest
import ru.melrivel.app2.features.auth.data.model.login.code.CodeLoginRequestV6
import ru.melrivel.app2.features.auth.data.model.login.trylogin.TryLoginRequestV6
import ru.melrivel.app2.features.auth.data.model.password.ChangePasswordV6
import ru.melrivel.app2.features.auth.data.model.register.CodeRegisterRequestV6
import ru.melrivel.app2.features.auth.data.service.ApiV6AuthService
import ru.melrivel.app2.features.auth.domain.entity.login.CodeConfirmedEntity
import ru.melrivel.app2.features.auth.domain.entity.login.CodeSentEntity
import ru.melrivel.app2.features.auth.domain.entity.login.LoginRequestEntity
import ru.melrivel.app2.features.auth.domain.entity.login.LoginResponseEntity
import ru.melrivel.app2.features.auth.domain.entity.login.TryLoginResponse
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository

class LoginRepositoryImpl(
    private val api: ApiV6AuthService
) : LoginRepository
{
    override fun codeSend(
        login: String,
        recaptchaResponse: String?
    ): Single<CodeSentEntity>
    {
        // recaptchaResponse may be null and is forwarded as is; the reply becomes a
        // CodeSentEntity.
        return api.codeSend(
            BaseRequest(
                CodeSendRequestV6(
                    login = login,
                    recaptchaResponse = recaptchaResponse
                )
            )
        ).map { it.response.toEntity() }
    }

    // LoginRequest takes login, password and recaptchaResponse by position, so their order here
    // must match its constructor.
    override fun login(loginRequestEntity: LoginRequestEntity): Single<LoginResponseEntity> =
        api
            .login(
                BaseRequest(
                    LoginRequest(
                        loginRequestEntity.login,
                        loginRequestEntity.password,
                        loginRequestEntity.recaptchaResponse
                    )
                )
            )
            .map { it.response.toEntityModel() }

    // Only the login is sent, and the reply is converted with toDataModel from the trylogin
    // package rather than a toEntity mapper.
    override fun tryLogin(
        login: String
    ): Single<TryLoginResponse> =
        api
            .tryLogin(BaseRequest(TryLoginRequestV6(login)))
            .map { it.response.toDataModel() }

    // Uses the same request shape as codeRegister but a different endpoint; both yield a
    // CodeConfirmedEntity.
    override fun codeLogin(
        login: String,
        accessCode: String
    ): Single<CodeConfirmedEntity> =
        api.codeLogin(
            BaseRequest(
                CodeLoginRequestV6(
                    login = login,
                    accessCode = accessCode
                )
            )
        ).map { it.response.toEntity() }

    // Builds CodeRegisterRequestV6 with named arguments, so login and accessCode cannot be swapped
    // by position.
    override fun codeRegister(
        login: String,
        accessCode: String
    ): Single<CodeConfirmedEntity> =
        api.codeRegister(
            BaseRequest(
                CodeRegisterRequestV6(
                    login = login,
                    accessCode = accessCode
                )
            )
        ).map { it.response.toEntity() }

    // oldPassword is sent in the accessCode field and logoutOthers in agreementPersonalData, and
    // either may be null. The Completable carries no response body, only success or error.
    override fun changePassword(
        newPassword: String,
        oldPassword: String?,
        logoutOthers: Boolean?
    ): Completable = api
        .changePassword(
            BaseRequest(
                ChangePasswordV6(
                    newPassword = newPassword,
                    accessCode = oldPassword,
                    agreementPersonalData = logoutOthers
                )
            )
        )
}

/*
 * Implements the login repository on top of the auth API. Each method wraps its inputs in an
 * endpoint-specific request inside a common base request and maps the reply payload back into
 * domain entities. Every mapper casts the generic payload to the response type of its own
 * endpoint, so a payload of another type ends the stream with a cast error. The class keeps no
 * state besides the API, so any order of calls, such as probing a login before sending or
 * confirming a code, is left to callers.
 */
package ru.melrivel.app2.shared.repository.login

import app.network.api.AuthApi
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository
import auth.login.models.CodeConfirmedEntity
import auth.login.models.CodeSentEntity
import entity.LoginEntity
import auth.login.models.TryLoginResponse
import io.reactivex.Completable
import io.reactivex.Single
import mapper.toDataApiV3Token
import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity
import ru.melrivel.app2.components.models.login.TryLoginStatus
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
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
import tuple.Triplet

class LoginApiClient(
    private val api: AuthApi,
) : LoginRepository {

    /**
     * The existing comment covers how the status text is matched. A status that matches no
     * TryLoginStatus constant, or one that is absent, becomes null rather than an error.
     */
    override fun tryLogin(login: String): Single<TryLoginResponse> {
        val request = BaseRequest(TryLoginRequestV6(login))
        return api
            .tryLogin(request)
            .map { response ->
                (response.response as TryLoginResponseV6).run {
                    // The token is passed through unchanged, while the v3 token is converted only
                    // when present and otherwise stays null.
                    TryLoginResponse(
                        // status is matched against the enum names, ignoring case
                        status?.let { value ->
                            TryLoginStatus.values().firstOrNull { it.name.equals(value, ignoreCase = true) }
                        },
                        token,
                        tokenV3?.toDataApiV3Token(),
                    )
                }
            }
    }

    /**
     * The triple is read by position as login, code and hash, so callers must build it in that
     * order. Swapped elements are sent as the wrong fields without any error.
     */
    override fun login(credentials: Triplet<String, String, String>): Single<LoginEntity> {
        val login = credentials.first
        val code = credentials.second
        val hash = credentials.third
        val request = BaseRequest(LoginRequest(login, code, hash))

        return api
            .login(request)
            .map { response ->
                (response.response as LoginResponse).run {
                    LoginEntity(
                        token,
                        tokenV3?.toDataApiV3Token()
                    )
                }
            }
    }

    /**
     * Requests a code for the login, passing the optional access code through, and reports where
     * codes went plus the wait before another attempt.
     */
    override fun codeSend(login: String, accessCode: String?): Single<CodeSentEntity> {
        val request = BaseRequest(CodeSendRequestV6(login, accessCode))
        return api
            .sendLoginCode(request)
            .map { response ->
                (response.response as CodeSendResponseV6).run {
                    // A missing list becomes an empty list, and a missing pause becomes 0.
                    CodeSentEntity(
                        sentLogins?.mapNotNull { data ->
                            val type = data.type?.let { value ->
                                TypeLogin.values().firstOrNull { it.name.equals(value, ignoreCase = true) }
                            }
                            // An entry is dropped when its login is absent or its type is missing
                            // or unrecognised. For example, of three entries (one complete, one
                            // without a login, one with an unknown type), only the first survives.
                            data.login?.let { SentLoginEntity(it, type ?: return@mapNotNull null) }
                        } ?: listOf(),
                        pauseUntilNextAttempt ?: 0,
                    )
                }
            }
    }

    override fun codeLogin(login: String, accessCode: String): Single<CodeConfirmedEntity> {
        val request = BaseRequest(CodeLoginRequestV6(login, accessCode))
        return api
            .loginByCode(request)
            .map { response ->
                (response.response as CodeLoginResponseV6).run {
                    // Unlike the other mappers, this one converts tokenV3 directly rather than
                    // through a null-safe call.
                    CodeConfirmedEntity(
                        token,
                        tokenV3.toDataApiV3Token()
                    )
                }
            }
    }

    override fun codeRegister(login: String, accessCode: String): Single<CodeConfirmedEntity> {
        val request = BaseRequest(CodeRegisterRequestV6(login, accessCode))
        return api
            .registerByCode(request)
            .map { response ->
                (response.response as CodeRegisterResponseV6).run {
                    // This has the same entity shape as codeLogin, but here a missing v3 token
                    // yields null instead of being converted.
                    CodeConfirmedEntity(token, tokenV3?.toDataApiV3Token())
                }
            }
    }

    /**
     * Login and password are sent as given, nulls included. The API's Completable is returned
     * unchanged, so the caller sees only success or failure.
     */
    override fun changePassword(login: String?, password: String?): Completable {
        val request = BaseRequest(ChangePasswordV6(login, password))
        return api
            .changePassword(request)
    }
}

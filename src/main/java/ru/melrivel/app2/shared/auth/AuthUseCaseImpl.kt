/*
 * Implements authentication by passing each call to AuthRepository. Register, login, logout,
 * verifyCode and requestCode subscribe on the IO scheduler. socialLogin and loadSberbankProfile
 * set no scheduler, so they run wherever the subscriber or repository places them. Logout is the
 * only call with a local side effect: it saves the id returned by the server, and it completes
 * only after that save completes.
 */
package ru.melrivel.app2.shared.auth

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4LoginRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4RegisterRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4RequestCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4VerifyCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LoginResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4RegisterResponse
import ru.melrivel.app2.components.models.social.DataSberbankProfile
import ru.melrivel.app2.shared.mapper.social.toDataModel
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VerifyCodeResponse
import ru.melrivel.app2.components.storage.rabotaruid.MelrivelRuIdStorage
import ru.melrivel.app2.shared.repository.auth.AuthRepository

/**
 * Implements the AuthUseCase in the usecase.auth package, whose loadSberbankProfile also takes
 * state and redirectUri.
 */
class AuthUseCaseImpl(
    private val repository: AuthRepository,
    private val melrivelRuIdStorage: MelrivelRuIdStorage
) : ru.melrivel.app2.shared.usecase.auth.AuthUseCase {
    /**
     * The raw profile response is converted to DataSberbankProfile by the toDataModel extension.
     */
    override fun loadSberbankProfile(code: String, state: String, redirectUri: String): Single<DataSberbankProfile> {
        return repository.loadSberbankProfile(code, state, redirectUri).map { it.toDataModel() }
    }

    /**
     * Without subscribeOn, the request runs on the subscribing thread unless the repository
     * switches threads itself.
     */
    override fun socialLogin(request: ApiV4SocialLoginRequest): Single<ApiV4BaseResponse<ApiV4LoginResponse>> {
        return repository.socialLogin(request)
    }

    override fun register(request: ApiV4RegisterRequest): Single<ApiV4BaseResponse<ApiV4RegisterResponse>> {
        return repository.register(request).subscribeOn(Schedulers.io())
    }

    override fun login(request: ApiV4LoginRequest): Single<ApiV4BaseResponse<ApiV4LoginResponse>> {
        return repository.login(request).subscribeOn(Schedulers.io())
    }

    /**
     * The logout response carries a fresh melrivelRuId, which replaces the stored one, so later
     * analytics events report the post-logout id.
     */
    override fun logout(): Completable {
        return repository.logout()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                // If saving fails, the Completable errors even though the server logout has
                // already succeeded.
                melrivelRuIdStorage.saveMelrivelRuId(it.response.melrivelRuId)
            }
    }

    override fun verifyCode(request: ApiV4VerifyCodeRequest): Single<ApiV4BaseResponse<ApiV4VerifyCodeResponse>> {
        return repository.verifyCode(request).subscribeOn(Schedulers.io())
    }

    override fun requestCode(request: ApiV4RequestCodeRequest): Single<ApiV4BaseResponse<Unit>> {
        return repository.requestCode(request).subscribeOn(Schedulers.io())
    }
}

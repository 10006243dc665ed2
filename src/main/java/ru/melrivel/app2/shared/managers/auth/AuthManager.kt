/*
 * Contract for user authentication. It exposes the current auth data and user id as LiveData, and
 * pushes AuthEvent values through a subject. Login, registration, code verification, social and
 * Sberbank sign-in, and logout are RxJava Single or Completable operations that run only when
 * subscribed. saveAuthInfo stores a DataAuthInfo obtained by the other calls.
 */
package ru.melrivel.app2.shared.managers.auth

import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.components.models.social.DataSberbankProfile
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse

interface AuthManager {

    val authData: LiveData<DataAuthInfo?>
    val userId: LiveData<Int?>
    /**
     * A PublishSubject delivers only events emitted after a subscriber joins, so a listener that
     * subscribes late misses earlier events.
     */
    val authEvent: PublishSubject<AuthEvent>

    fun authorizeUser(
        login: String,
        password: String,
        isRememberMe: Boolean = false
    ): Single<DataAuthInfo>

    /**
     * Every parameter is nullable, so implementations must handle absent values.
     */
    fun registerUser(
        fullName: String?,
        login: String?,
        password: String?,
        gender: String?,
        regionId: Int?,
        position: String?,
        birthYearAt: Int?,
        socialKey: String?,
        isDuringResponse: Boolean?
    ): Single<DataAuthInfo>

    fun verifyCode(login: String, code: String): Single<DataAuthInfo>
    fun requestCode(login: String): Single<ApiV4BaseResponse<Unit>>
    fun socialAuth(info: SocialLoginInfo): Single<DataAuthInfo>
    fun saveAuthInfo(authInfo: DataAuthInfo): Completable
    fun loadSberbankProfile(
        code: String,
        redirectUrl: String,
        nonce: String
    ): Single<DataSberbankProfile>

    fun logout(): Completable
}

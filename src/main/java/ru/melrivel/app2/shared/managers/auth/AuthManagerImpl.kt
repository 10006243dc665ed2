/*
 * Signs the user in by password, social account or one-time code, registers new users, and signs
 * them out. Each sign-in path turns a server response into a DataAuthTokens pair and passes it
 * through handleAuthResponse. That step stores the tokens, asks the server for the user's id,
 * stores everything again with that id, and reloads the profile before the Single succeeds.
 * saveAuthInfo writes to AuthStorage and the analytics default params, then pushes the info into
 * the live data. logout leads to cleanAuthData, which undoes all of this and emits LOGOUT.
 */
package ru.melrivel.app2.shared.managers.auth

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.appsflyer.AppsFlyerLib

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import ru.melrivel.android.analytics.updater.UpdaterDefaultParams
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.components.models.social.DataSberbankProfile
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.models.token.DataAuthTokens
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4GetMeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4LoginRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4RegisterRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4RequestCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4VerifyCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4User
import ru.melrivel.app2.components.storage.auth.AuthStorage
import ru.melrivel.app2.components.storage.rabotaruid.MelrivelRuIdStorage
import ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.ClearAllVacancyFavoriteCacheUseCase
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.ClearAllVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler
import ru.melrivel.app2.shared.mapper.token.toDataModel
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository
import ru.melrivel.app2.shared.usecase.auth.AuthUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import user.UserRepository

/**
 * Имплементация [AuthManager] для работы с авторизацией пользователя.
 *
 * @property authUseCase интерфейс для работы с авторизацией пользователя.
 * @property authDataMemoryRepository интерфейс для работы с данными авторизации пользователя.
 * @property melrivelRuIdStorage интерфейс для работы токеном MelrivelRuId.
 * @property profileHandler интерфейс для работы с данными профиля пользователя.
 */
class AuthManagerImpl(
    private val authDataMemoryRepository: AuthDataRepository,
    private val authUseCase: AuthUseCase,
    private val socialManager: SocialManager,
    private val profileUseCase: ProfileUseCase,
    private val melrivelRuIdStorage: MelrivelRuIdStorage,
    private val profileHandler: UserProfileHandler,
    private val authStorage: AuthStorage,
    private val clearVacancyResponseCache: ClearAllVacancyResponseCacheUseCase,
    private val clearAllVacancyFavoriteCacheUseCase: ClearAllVacancyFavoriteCacheUseCase,
    private val updaterDefaultParams: UpdaterDefaultParams,
    private val userRepository: UserRepository
) : AuthManager {

    /**
     * A PublishSubject has no replay, so subscribers only receive events emitted after they
     * subscribe. An event is emitted only once a whole sign-in, registration or logout chain has
     * finished.
     */
    override val authEvent: PublishSubject<AuthEvent> = PublishSubject.create()

    /**
     * Taken once from the memory repository at construction; saveAuthInfo and cleanAuthData write
     * into this same object.
     */
    override val authData: MutableLiveData<DataAuthInfo?> = authDataMemoryRepository.getAuthData()
    /**
     * Follows authData's userId, but a MediatorLiveData forwards changes only while it has active
     * observers; saveAuthInfo also sets it directly.
     */
    override val userId: MediatorLiveData<Int?> = MediatorLiveData<Int?>().apply {
        addSource(authData) { info -> value = info?.userId }
    }

    /**
     * Only delegates to the use case; nothing is stored and no event is emitted.
     */
    override fun loadSberbankProfile(
        code: String,
        redirectUrl: String,
        nonce: String
    ): Single<DataSberbankProfile> =
        authUseCase.loadSberbankProfile(code, redirectUrl, nonce)

    override fun authorizeUser(
        login: String,
        password: String,
        isRememberMe: Boolean
    ): Single<DataAuthInfo> {

        // The melrivelRuId is saved before any token. If that save fails, the Single errors and no
        // tokens are written.
        return authUseCase
            .login(
                ApiV4LoginRequest(
                    login = login,
                    password = password,
                    isRememberMe = isRememberMe
                )
            )
            // Сохраняем [melrivelRuId] и передаём дальше ответ
            .flatMap { melrivelRuIdStorage.saveMelrivelRuId(it.response.melrivelRuId).andThen(Single.just(it)) }
            // Конвертируем ответ в DataAuthTokens
            .map { DataAuthTokens(it.response.tokenV4, it.response.tokenV3.toDataModel()) }
            .handleAuthResponse()
            .doOnSuccess {
                // Reached only after handleAuthResponse has stored the tokens and user id and
                // reloaded the profile.
                authEvent.onNext(AuthEvent.AUTHORIZATION)
            }
    }

    override fun socialAuth(
        info: SocialLoginInfo
    ): Single<DataAuthInfo> {

        // The provider credentials from socialManager are exchanged with the server for tokens.
        return socialManager
            .socialAuth(info)
            .flatMap { authUseCase.socialLogin(it) }
            // Конвертируем ответ в DataAuthTokens
            .map { DataAuthTokens(it.response.tokenV4, it.response.tokenV3.toDataModel()) }
            .handleAuthResponse()
            .doOnSuccess {
                // Unlike login and verifyCode, social login does not save melrivelRuId.
                authEvent.onNext(AuthEvent.AUTHORIZATION)
            }
    }

    /**
     * Every field is nullable and passed by position into ApiV4RegisterRequest, so the argument
     * order must match its constructor.
     */
    override fun registerUser(
        fullName: String?,
        login: String?,
        password: String?,
        gender: String?,
        regionId: Int?,
        position: String?,
        birthYearAt: Int?,
        socialKey: String?,
        isDuringResponse: Boolean?
    ): Single<DataAuthInfo> =
        authUseCase.register(
            ApiV4RegisterRequest(
                fullName,
                login,
                password,
                gender,
                regionId,
                position,
                birthYearAt,
                socialKey,
                isDuringResponse
            )
        )
            // Конвертируем ответ в DataAuthTokens
            .map { DataAuthTokens(it.response.tokenV4, it.response.tokenV3.toDataModel()) }
            .handleAuthResponse()
            .doOnSuccess {
                // Registration emits REGISTRATION rather than AUTHORIZATION, so subscribers can
                // tell the two apart.
                authEvent.onNext(AuthEvent.REGISTRATION)
            }

    /**
     * Called twice per sign-in: first with the token-only info, then with the id returned by
     * userGetMe. The second call overwrites the first.
     */
    override fun saveAuthInfo(authInfo: DataAuthInfo): Completable {
        return Completable
            .fromAction {
                // Copied field by field into a new DataApiV3Token before storing.
                authStorage.v3Token = DataApiV3Token(
                    accessToken = authInfo.apiV3Token.accessToken,
                    expiresIn = authInfo.apiV3Token.expiresIn,
                    signature = authInfo.apiV3Token.signature
                )
                authStorage.v4Token = authInfo.apiV4Token

                // Example: with ID_INVALID, uid is set to null and the default params are left
                // unchanged. With id 42, uid becomes "42" and both user_id and person_id are set
                // to "42".
                val userId = authInfo.userId.takeIf { it != DataAuthInfo.ID_INVALID }
                authStorage.uid = userId?.toString()
                userId?.let {
                    val stringUserId = it.toString()
                    updaterDefaultParams.setDefaultParamsAll(mapOf("user_id" to stringUserId))
                    updaterDefaultParams.setDefaultParamsAll(mapOf("person_id" to stringUserId))
                }
            }
            .doOnComplete {
                // subscribeOn(mainThread) runs the action and this callback on the main thread,
                // which setValue requires. observeOn(io) only moves the completion delivered
                // downstream.
                authData.value = authInfo
                // Set directly as well, so the value is current even when the mediator has no
                // active observers.
                userId.value = authInfo.userId
                // The memory repository's id (GetUserIdLiveDataUseCase's, the response count's) in step,
                // as its own saveAuthData keeps it: a non-positive id is no user
                authDataMemoryRepository.getUserId().value = authInfo.userId.takeIf { it > 0 }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
    }

    /**
     * Same chain as authorizeUser, with the one-time code in place of the password.
     */
    override fun verifyCode(login: String, code: String): Single<DataAuthInfo> =
        authUseCase.verifyCode(
            ApiV4VerifyCodeRequest(
                login,
                code
            )
        )
            // Сохраняем [melrivelRuId] и передаём дальше ответ
            .flatMap { melrivelRuIdStorage.saveMelrivelRuId(it.response.melrivelRuId).andThen(Single.just(it)) }
            // Конвертируем ответ в DataAuthTokens
            .map { DataAuthTokens(it.response.tokenV4, it.response.tokenV3.toDataModel()) }
            .handleAuthResponse()
            .doOnSuccess {
                authEvent.onNext(AuthEvent.AUTHORIZATION)
            }
            .doAfterSuccess {
                // Runs after subscribers have received the success. The current value's field is
                // changed in place, so LiveData observers are not notified; if authData is null,
                // nothing happens.
                authData.value?.accessCode = code
            }

    /**
     * Changes no state. The network call runs on io and the result arrives on the main thread.
     */
    override fun requestCode(login: String): Single<ApiV4BaseResponse<Unit>> {
        return authUseCase
            .requestCode(
                ApiV4RequestCodeRequest(
                    login
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * onErrorComplete turns a failed server logout into completion, so local data is cleared
     * either way.
     */
    override fun logout(): Completable =
        authUseCase
            .logout()
            .onErrorComplete()
            .doOnComplete {
                cleanAuthData()
            }

    /**
     * Uses postValue for the live data, so this method can run off the main thread. The nulls
     * arrive later, so observers may still see the old value when LOGOUT is emitted.
     */
    private fun cleanAuthData() {
        // Очищаем данные в [AuthStorage]
        authStorage.v3Token = null
        authStorage.v4Token = null
        authStorage.uid = null

        // Сбрасываем AppsFlyer customer user id.
        AppsFlyerLib.getInstance().setCustomerUserId("")

        // Сбрасываем персональные данные пользователя
        profileHandler.logout()
        // profileHandler.logout runs first, before authData is cleared.
        authData.postValue(null)
        authDataMemoryRepository.getUserId().postValue(null)

        // Оповещаем об успешной разлогинке
        authEvent.onNext(AuthEvent.LOGOUT)

        // Очищаем кэш откликов пользователя
        clearVacancyResponseCache()

        // Очищаем кэш избранных вакансий пользователя
        clearAllVacancyFavoriteCacheUseCase()

        // Очищаем [user_id] и [person_id] из дефолтных параметров репортов
        updaterDefaultParams.removeDefaultParams(listOf("user_id"))
        // Each key is removed in its own call, matching the two single-entry maps set in
        // saveAuthInfo.
        updaterDefaultParams.removeDefaultParams(listOf("person_id"))
    }

    /**
     * Метод, который реализовывает общий для всех авторизаций алгоритм.
     *
     * @return сконфигурированный [Single].
     */
    private fun Single<DataAuthTokens>.handleAuthResponse() =
        map {
            // Only the tokens are set here; userId keeps the constructor default until userGetMe
            // answers.
            DataAuthInfo(
                apiV3Token = it.tokenV3,
                apiV4Token = it.tokenV4
            )
        }
            .flatMap { saveAuthInfo(it).andThen(Single.just(it)) }
            // Получаем данные о пользователе и сохраняем их в [AuthStorage]
            .flatMap { authInfo ->
                profileUseCase
                    .userGetMe(ApiV4GetMeRequest(listOf(ApiV4User.FIELD_ID)))
                    .flatMap {
                        // copy keeps both tokens and takes only the id from the response.
                        val authInfoWithUserId = authInfo.copy(userId = it.response.id)

                        // If userGetMe or this save fails, the Single errors, but the tokens saved
                        // by the first saveAuthInfo remain in AuthStorage.
                        saveAuthInfo(authInfoWithUserId)
                            .andThen(Single.just(authInfoWithUserId))
                    }
            }
            // The signed-in user replaces the cached one (a signed-out start's guest), as ClearAuthDataScenario clears it at a sign-out
            .flatMap { authInfo -> userRepository.loadProfile().map { authInfo } }
}

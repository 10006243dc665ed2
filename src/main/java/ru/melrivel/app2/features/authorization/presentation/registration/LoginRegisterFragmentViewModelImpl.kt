/*
 * Drives the registration tab. register calls authManager.registerUser; on success it stores the
 * result and calls loadUserProfile(false). That fetches the profile, sets the AppsFlyer customer
 * id, then subscribes push notifications, and finishRegistration clears loading and raises the
 * success flag. The typed login lives in the shared HandleLoginUseCase: this class writes to it
 * through setEmailOrPhone and mirrors it into emailOrPhone with an observer added in init and
 * removed in onCleared. The region list is loaded once when the view model is created.
 */
package ru.melrivel.app2.features.authorization.presentation.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.appsflyer.AppsFlyerLib
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4GetMeRequest
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.features.authorization.domain.usecase.handlelogin.HandleLoginUseCase
import ru.melrivel.app2.features.authorization.presentation.base.auth.sn.BaseSocialViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.services.push.GetPushTokenUseCase

/**
 * Registration tab of the login screen: registers by phone or email, then loads the profile and
 * subscribes the push token, as the login tab does after a login.
 */
class LoginRegisterFragmentViewModelImpl(
    private val authManager: AuthManager,
    private val profileUseCase: ProfileUseCase,
    private val notificationsUseCase: NotificationsUseCase,
    private val handleLoginUseCase: HandleLoginUseCase,
    private val getTokenUseCase: GetPushTokenUseCase,
    private val dictionaryUseCase: DictionaryUseCase,
) : BaseSocialViewModelImpl(authManager), LoginRegisterFragmentViewModel {

    /**
     * Each LiveData is created on its first access, and values are only ever set on the main
     * thread.
     */
    override val regionsDictionaryData by lazy { MutableLiveData<List<DataDictionaryRegion>>() }
    override val registrationData by lazy { MutableLiveData<DataAuthInfo>() }
    override val emailOrPhone by lazy { MutableLiveData<String>() }
    override val isSuccessRegistration by lazy { MutableLiveData<Boolean>() }

    // The login typed on either tab is kept in the shared use case (null once reset); this tab mirrors it.
    // Only a changed value is passed on: the field writes what it shows back to the use case.
    private val emailOrPhoneObserver = Observer<String?> { if (it != emailOrPhone.value) emailOrPhone.value = it }

    /**
     * observeForever does not follow any lifecycle, so the observer stays attached until onCleared
     * removes it. The region request runs on the io scheduler. On failure it only prints the
     * error, which leaves regionsDictionaryData without a value.
     */
    init {
        handleLoginUseCase.emailOrPhoneField.observeForever(emailOrPhoneObserver)
        compositeDisposable += dictionaryUseCase.getRegionList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = { regionsDictionaryData.value = it.map { item -> item.toDataModel() } }
            )
    }

    override fun register(
        fullName: String?,
        login: String,
        password: String?,
        gender: String?,
        regionId: Int?,
        position: String?,
        birthYearAt: Int?,
        socialKey: String?,
        isDuringResponse: Boolean?
    ) {
        // isLoading is not cleared on success. It stays true through the profile and push steps
        // until finishRegistration or a failure clears it.
        isLoading().value = true
        compositeDisposable += authManager
            .registerUser(fullName, login, password, gender, regionId, position, birthYearAt, socialKey, isDuringResponse)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    registrationData.value = it
                    isLoading().value = false
                    loadUserProfile(false)
                },
                onError = {
                    isLoading().value = false
                    isSuccessRegistration.value = false
                    it.printStackTrace()
                    ApiErrorProcessor.extractV4Error(it)?.let { error -> getApiV4Error().value = error }
                }
            )
    }

    /**
     * Writes go only to the shared use case. emailOrPhone updates indirectly, when the observer
     * sees the changed field.
     */
    override fun setEmailOrPhone(emailOrPhone: String) {
        handleLoginUseCase.setEmailOrPhone(emailOrPhone)
    }

    override fun resetEmailOrPhone() {
        handleLoginUseCase.resetEmailOrPhone()
    }

    /**
     * Reads the shared field directly and sets emailOrPhone even when the value is unchanged,
     * unlike the observer.
     */
    override fun getEmailOrPhone_2() {
        emailOrPhone.value = handleLoginUseCase.emailOrPhoneField.value
    }

    /**
     * isSocialLogin is carried through subscribePush to finishRegistration. There, true sets
     * isSocialSuccessLogin and false sets isSuccessRegistration. On an error here, loading is
     * cleared and neither flag is set.
     */
    override fun loadUserProfile(isSocialLogin: Boolean) {
        isLoading().value = true
        // doOnSuccess sits before observeOn, so the AppsFlyer id is set on the io thread, from the
        // profile id turned into a string, before subscribePush runs.
        compositeDisposable += profileUseCase
            .userGetMe(ApiV4GetMeRequest(arrayListOf()))
            .doOnSuccess { AppsFlyerLib.getInstance().setCustomerUserId(it.response.id.toString()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { subscribePush(isSocialLogin) },
                onError = {
                    isLoading().value = false
                    it.printStackTrace()
                    ApiErrorProcessor.extractV4Error(it)?.let { error -> getApiV4Error().value = error }
                }
            )
    }

    // The push subscription never blocks a finished registration: any failure still finishes it.
    private fun subscribePush(isSocialLogin: Boolean) {
        // The token use case yields a platform and a token. The subscription request's response is
        // discarded by ignoreElements, so only completion or an error matters.
        compositeDisposable += getTokenUseCase()
            .flatMapCompletable { (platform, token) ->
                val dataMap = HashMap<String, String>()
                dataMap["app_id"] = "10"
                dataMap["app_token"] = "YOUR_APP_TOKEN"
                // A null token leaves deviceToken out of the request rather than sending an empty
                // value.
                token?.let { dataMap["deviceToken"] = it }
                dataMap["platform"] = platform
                dataMap["messages"] = "true"
                dataMap["views"] = "true"
                dataMap["updates"] = "true"
                notificationsUseCase.getSubscribtion(dataMap).ignoreElements()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace(); finishRegistration(isSocialLogin) },
                onComplete = { finishRegistration(isSocialLogin) }
            )
    }

    /**
     * This is the single place where loading ends after a successful registration or profile load.
     */
    private fun finishRegistration(isSocialLogin: Boolean) {
        isLoading().value = false
        if (isSocialLogin) {
            isSocialSuccessLogin.value = true
        } else {
            isSuccessRegistration.value = true
        }
    }

    /**
     * Removes the observer that init attached with observeForever.
     */
    override fun onCleared() {
        super.onCleared()
        handleLoginUseCase.emailOrPhoneField.removeObserver(emailOrPhoneObserver)
    }
}

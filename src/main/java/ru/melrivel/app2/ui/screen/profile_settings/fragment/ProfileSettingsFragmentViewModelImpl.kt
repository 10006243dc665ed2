/*
 * Backs the profile settings screen: it loads the user's profile with notification settings, saves
 * edits, logs out, builds social login links and prepares a support email with stored logs
 * attached. Each operation is an Rx chain that does its work on the io scheduler and publishes
 * results to LiveData fields on the main thread. Every subscription goes into compositeDisposable.
 * Logout runs as a chain: logoutClicked fetches the Firebase instance token, unSubscribeFirebase
 * removes the push subscription when both tokens exist, and logoutProfile then calls
 * authManager.logout and sets isLogOut. User id and API token are read from authManager.authData
 * when each call runs.
 */
package ru.melrivel.app2.ui.screen.profile_settings.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import durdinapps.rxfirebase2.RxHandler

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

import org.joda.time.DateTime

import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.database.AppDatabase
import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.components.extension.formatDateTime
import ru.melrivel.app2.components.models.DataSocialNetwork
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.shared.mapper.profile.toDataModel
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditProfileSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.utils.LogHelper
import ru.melrivel.app2.components.utils.Sha1Encoder
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.ui.screen.profile_settings.fragment.item.NotificationItemData

class ProfileSettingsFragmentViewModelImpl(
    private val authManager: AuthManager,
    private val profileHandler: UserProfileHandler,
    private val profileUseCase: ProfileUseCase,
    private val notificationsUseCase: NotificationsUseCase,
    private val db: AppDatabase
) : BaseViewModelImpl(), ProfileSettingsFragmentViewModel {

    /**
     * Each LiveData is created on first access and holds nothing until a chain below assigns it.
     */
    override val notificationSettings by lazy { MutableLiveData<List<NotificationItemData>>() }
    override val profile by lazy { MutableLiveData<DataProfile>() }
    override val oAuthLink by lazy { MutableLiveData<String>() }
    override val isSaved by lazy { MutableLiveData<Boolean>() }
    override val mailIntent by lazy { MutableLiveData<Pair<Intent, LogHelper>>() }
    override val isLogOut by lazy { MutableLiveData<Boolean>() }

    /**
     * Starts out already disposed, so the first preparingToSendData call can dispose it without a
     * null check.
     */
    private var fileCreationDisposable: Disposable = Disposables.disposed()

    init {
        isLoading().value = true
        // A missing user id is thrown inside the Single, so it arrives as onError instead of
        // crashing. zipWith succeeds only when both sources succeed. Notification loading never
        // errors because of onErrorReturn, so failures come from the profile side. Only errors
        // that ApiErrorProcessor turns into an ApiV3Error reach getApiV3Error, and the others just
        // stop the spinner.
        compositeDisposable += Single.fromCallable {
            authManager.authData.value?.userId ?: throw UnauthorizedException()
        }.flatMap { userId ->
            profileUseCase.getProfile(userId)
        }.zipWith(
            loadNotificationSettings(),
            BiFunction { response, settings ->
                Pair(response, settings)
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                isLoading().value = false
                ApiErrorProcessor.extractV3Error(it)?.let(getApiV3Error()::setValue)
            }, onSuccess = {
                profile.value = it.first.response!!.toDataModel()
                notificationSettings.value = it.second
                isLoading().value = false
            })
    }

    /**
     * Logout starts with the push token lookup rather than with logoutProfile, so the device's
     * push subscription can be removed first.
     */
    override fun logoutClicked() {
        getFireBaseToken()
    }

    /**
     * Keeps only entries whose typeId is TYPE_NOTIFICATION (3). Status 1 maps to enabled, and any
     * other status, such as 0 or 2, maps to disabled. Any error yields an empty list, so the
     * profile still loads.
     */
    private fun loadNotificationSettings(): Single<List<NotificationItemData>> {
        return notificationsUseCase.getNotificationSettings()
            .map { list ->
                list.filter { it.typeId == TYPE_NOTIFICATION }
                    .map {
                        NotificationItemData(
                            it.name,
                            it.id,
                            it.status == 1
                        )
                    }
            }.onErrorReturn { mutableListOf() }
    }

    /**
     * Last step of logout. On completion isLoading stays true and only isLogOut is set. On error
     * the spinner stops.
     */
    private fun logoutProfile() {
        isLoading().value = true
        compositeDisposable += authManager.logout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { error ->
                ApiErrorProcessor.extractV3Error(error)?.let(getApiV3Error()::setValue)
                isLoading().value = false
            }, onComplete = {
                isLogOut.value = true
            })
    }

    override fun saveSettings(
        name: String,
        surname: String,
        secondName: String,
        dateOfBirth: DateTime?,
        phoneNumber: String,
        email: String,
        isMale: Boolean,
        groups: Map<Int, Int>
    ) {
        // Produces a date only string, for example 5 March 1990 becomes "1990-03-05". A null date
        // stays null in the request.
        val date = dateOfBirth?.let { formatDateTime("yyyy-MM-dd", it.millis) }
        // Gender is sent as 1 for male and 0 otherwise.
        val request = ApiV3EditProfileSettingsRequest(
            name,
            surname,
            secondName,
            date,
            phoneNumber,
            email,
            if (isMale) 1 else 0
        )
        // The profile edit and the notification update are zipped, so both are subscribed together
        // and success needs both. sendNotificationSettings completes without a value, so
        // andThen(Single.just(Any())) gives zipWith something to pair with. Only the profile
        // response is kept. profileHandler is told about the new profile before isSaved is set.
        compositeDisposable += Single.fromCallable {
            authManager.authData.value?.userId ?: throw UnauthorizedException()
        }.flatMap { userId ->
            profileUseCase.editProfile(userId, request)
        }
            .zipWith(
                notificationsUseCase.sendNotificationSettings(groups)
                    .andThen(Single.just(Any())),
                BiFunction { profile, _ ->
                    profile
                }
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { error ->
                isLoading().value = false
                ApiErrorProcessor.extractV3Error(error)?.let(getApiV3Error()::setValue)
            }, onSuccess = {
                profileHandler.onProfileUpdated(it.response!!.toDataModel())
                isLoading().value = false
                isSaved.value = true
            })
    }

    private fun getFireBaseToken() {
        isLoading().value = true
        // RxHandler.assignOnTask bridges the Firebase instance id Task into this Maybe. A failure
        // goes to getErrorData, not to getApiV3Error, and stops logout.
        compositeDisposable += Maybe.create<InstanceIdResult> { emitter ->
            RxHandler.assignOnTask(emitter, FirebaseInstanceId.getInstance().instanceId)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { error ->
                isLoading().value = false
                error.printStackTrace()
                getErrorData().value = error
            },
            onSuccess = { instanceIdResult ->
                unSubscribeFirebase(
                    instanceIdResult.token
                )
            }
        )
    }

    private fun unSubscribeFirebase(token: String?) {
        isLoading().value = true
        val authToken = authManager.authData.value?.apiV3Token
        val userId = authManager.authData.value?.userId
        // Without either the push token or the API token, unsubscription is skipped and logout
        // proceeds directly.
        if (token == null || authToken == null) {
            logoutProfile()
        } else {
            val time = System.currentTimeMillis()
            // The access value is derived from the access token, its signature and the current
            // time in milliseconds.
            val access =
                Sha1Encoder.encode(authToken.accessToken, authToken.signature, time)
            // Only on completion does logout continue. On error the spinner stops, the failure is
            // only logged and the user stays logged in.
            compositeDisposable += notificationsUseCase.deleteSubscribtion(userId, access, null, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading().value = false
                        Log.e("PUSH", "Profile destroyPushToken Failed: ${it.message}")
                    },
                    onComplete = {
                        logoutProfile()
                        Log.e("PUSH", "Profile destroyPushToken: SUCCESS")
                    }
                )
        }
    }

    override fun openSocialAuthorisationPage(socialNetwork: DataSocialNetwork) {
        val socialNetworkName = socialNetwork.name
        val authData = authManager.authData.value
        // Without auth data, an ApiV3Error with an empty first argument is published instead of a
        // link.
        if (authData == null) {
            getApiV3Error().value =
                ApiV3Error(
                    "",
                    "error open social authorisation page"
                )
        } else {
            // The same time value goes into the hash and into the time query parameter.
            val time = System.currentTimeMillis()
            val access = Sha1Encoder.encode(
                authData.apiV3Token.accessToken,
                authData.apiV3Token.signature,
                time
            )
            // The social network's name is inserted as a path segment, and the user id and derived
            // access value are added as query parameters.
            oAuthLink.value =
                "https://www.jobsite.example/api/v3/soclogin/$socialNetworkName?user_id=${authData.userId}" +
                        "&time=$time" +
                        "&app_id=<APP_ID>" +
                        "&app_token=<APP_TOKEN>" +
                        "&access_token=$access"
        }
    }

    override fun preparingToSendData(isNetworkConnected: Boolean) {
        // Cancels a log copy still running from an earlier call, so only the latest intent is
        // published.
        fileCreationDisposable.dispose()
        val subject = App.appContext.getString(R.string.mail_to_support_theme)
        // If no telephony service is available, the carrier line reads "null".
        val telephonyManager =
            App.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        // Leading blank lines leave room for the user's own message above the diagnostics
        val text = StringBuilder()
            .append("\n\n\n\n\n\n\n\n\n\n")
            .append("Jobsite version: 4.9.2\n")
            .append(" Build: 2020080313\n")
            .append("Device manufacturer: ${Build.MANUFACTURER}\n")
            .append("Device model: ${Build.MODEL}\n")
            .append("Carrier name: ${telephonyManager?.networkOperatorName}\n")
            .append("OS version: ${Build.VERSION.RELEASE}\n")
            .append("SDK version: ${Build.VERSION.SDK_INT}\n")
            .append("Network status: $isNetworkConnected\n")
            .append("User id: ${authManager.authData.value?.userId}")
            .toString()
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@jobsite.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)

        val logHelper = LogHelper()
        // Each stored log message is written into logHelper. toList waits for every entry, so
        // mailIntent is published once, after the whole log is copied. The error handler is empty,
        // so a failed read means no intent is published at all.
        fileCreationDisposable = db
            .logsDao()
            .getLogs()
            .subscribeOn(Schedulers.io())
            .flatMapObservable { Observable.fromIterable(it) }
            .doOnNext {
                // Entries whose message is null are skipped.
                it.message?.let { message -> logHelper.logEventDirectly(message) }
            }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mailIntent.value = Pair(intent, logHelper)
                },
                {}
            )
        // Also added to compositeDisposable, so the copy is cancelled when the view model's
        // subscriptions are cleared.
        compositeDisposable += fileCreationDisposable
    }

    companion object {
        /**
         * typeId value that loadNotificationSettings keeps when filtering settings.
         */
        private const val TYPE_NOTIFICATION: Int = 3
    }
}

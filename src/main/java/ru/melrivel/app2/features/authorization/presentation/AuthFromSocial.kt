/*
 * Starts sign-in with several social providers from one activity and turns each provider's answer
 * into a SocialLoginInfo for the success callback, or a string resource id for the error callback.
 * A caller starts a flow with authorization, which launches the provider's SDK or screen and logs
 * a click event. Provider results come back through handleResult, which routes them by request
 * code to per-provider handlers. The Facebook, Odnoklassniki and Google handlers make a second
 * async request before building the result, and the Facebook and Odnoklassniki tasks are kept in
 * fields so dispose can cancel them. The SBERBANK flow only opens a URL with startActivity, so it
 * never comes back through handleResult.
 */
package ru.melrivel.app2.features.authorization.presentation

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import java.util.UUID
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.ok.android.sdk.ContextOkListener
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.util.OkAuthType
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.getStringOrNull
import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetSberClientIdUseCase

/**
 * The activity both launches every flow and receives the results, so the same instance must get
 * its onActivityResult calls forwarded to handleResult. A vacancyId of zero or less, including the
 * default -1, is left out of every analytics event.
 */
class AuthFromSocial(
    private val activity: Activity,
    private val success: (socialLoginInfo: SocialLoginInfo) -> Unit,
    private val error: (msgId: Int) -> Unit,
    private val analyticWrapper: AnalyticWrapper,
    private val vacancyId: Int = -1
) : KoinComponent {

    private val TAG: String = this.javaClass.simpleName

    /**
     * Set by handleFbResult and Odnoklassniki's handler so that dispose can cancel a profile
     * request that is still running.
     */
    private var fbAsync: GraphRequestAsyncTask? = null
    private var okAsync: AsyncTask<Void, Void, Void>? = null

    /**
     * Built on first use, either when a Yandex login starts or when its result is read.
     */
    private val yandexAuthSdk by lazy {
        YandexAuthSdk(activity, YandexAuthOptions(activity, false))
    }

    private val okSignInClient = Odnoklassniki.createInstance(
        activity,
        "YOUR_OK_APP_ID",
        "YOUR_OK_APP_KEY"
    )

    private val googleSignInClient = GoogleSignIn.getClient(
        activity,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
    )

    private val fbCallbackManager = CallbackManager.Factory.create()
    /**
     * Passed to VK.onActivityResult in handleResult; VK reports no name, so name is set to an
     * empty string.
     */
    private val vkCallback = object : VKAuthCallback {
        override fun onLogin(token: VKAccessToken) {
            sendAnalyticsSuccessLoadParams("vk")
            success(
                SocialLoginInfo(
                    accessToken = token.accessToken,
                    email = token.email,
                    phone = token.phone,
                    type = SocialAuthType.VK,
                    name = ""
                )
            )
        }

        override fun onLoginFailed(errorCode: Int) = defaultError()
    }

    /**
     * Resolved through Koin when authSberbank first reads it.
     */
    private val getSberClientIdUseCase: GetSberClientIdUseCase by inject()

    /**
     * The Facebook callback is registered once per instance, and fbCallbackManager only reaches it
     * when handleResult forwards a result.
     */
    init {
        LoginManager.getInstance().registerCallback(
            fbCallbackManager,
            object : FacebookCallback<LoginResult?> {
                override fun onSuccess(result: LoginResult?) {
                    // A success with no access token ends here without calling either success or
                    // error.
                    result?.accessToken?.let(::handleFbResult)
                }

                override fun onCancel() = defaultError()
                override fun onError(error: FacebookException) = defaultError(error)
            })
    }

    /**
     * For example, vacancyId 42 and "vk" give the map social_service=vk, vacancy_id=42; with
     * vacancyId -1 only social_service is sent.
     */
    private fun sendAnalyticsSuccessLoadParams(socialType: String) {
        val params = mutableMapOf<String, Any>(
            "social_service" to socialType
        ).apply {
            if (vacancyId > 0) {
                put("vacancy_id", vacancyId)
            }
        }
        analyticWrapper.logEvent(TAG, "SOCIAL-LOGIN_SUCCESS_AUTH", params)
    }

    private fun authSberbank() {
        // Builds an authorize URL with the scope, redirect, response type, client id, state and
        // nonce query parameters and opens it in whatever app handles ACTION_VIEW.
        val uri = Uri.Builder()
            .scheme("https")
            .authority(SBERBANK_AUTHORITY)
            .path(SBERBANK_PATH)
            .appendQueryParameter(SBERBANK_SCOPE, SBERBANK_SCOPE_VALUE)
            .appendQueryParameter(SBERBANK_REDIRECT_URI, SBERBANK_REDIRECT_VALUE)
            .appendQueryParameter(SBERBANK_RESPONSE_TYPE, SBERBANK_RESPONSE_TYPE_VALUE)
            .appendQueryParameter(
                SBERBANK_CLIENT_ID,
                getSberClientIdUseCase.invoke() ?: "YOUR_SBER_CLIENT_ID"
            )
            .appendQueryParameter(SBERBANK_STATE, UUID.randomUUID().toString().also { sberbankState = it })
            .appendQueryParameter(SBERBANK_NONCE, SBERBANK_NONCE_VALUE)
            .build()

        Intent(Intent.ACTION_VIEW, uri).apply {
            activity.startActivity(this)
        }
    }

    /**
     * Launches the flow for the given type; every branch is followed by the click event, MAILRU
     * included.
     */
    fun authorization(type: SocialAuthType) {
        when (type) {
            // VK asks for email and phone, which is why vkCallback can read both from the token.
            SocialAuthType.VK -> VK.login(
                activity,
                arrayListOf(VKScope.EMAIL, VKScope.PHONE)
            )
            SocialAuthType.FB -> LoginManager.getInstance().logInWithReadPermissions(
                activity,
                listOf(
                    FACEBOOK_PERMISSIONS_PROFILE,
                    FACEBOOK_PERMISSIONS_EMAIL
                )
            )
            SocialAuthType.OK -> okSignInClient.requestAuthorization(
                activity,
                OK_REDIRECT,
                OkAuthType.ANY,
                "VALUABLE_ACCESS",
                OK_PERMISSION_MAIL,
            )
            SocialAuthType.GOOGLE -> activity.startActivityForResult(
                googleSignInClient.signInIntent,
                GOOGLE_AUTH_REQUEST_CODE
            )
            SocialAuthType.YANDEX -> activity.startActivityForResult(
                yandexAuthSdk.createLoginIntent(
                    activity, null
                ), REQUEST_CODE_YA_LOGIN
            )
            // This is the only branch that also sends an AppsFlyer event, and it is sent before
            // the URL is opened.
            SocialAuthType.SBERBANK -> {
                val params = HashMap<String, Any>()
                params["af_adrev_ad_type"] = "SberbankID"
                if (vacancyId > 0) {
                    params["vacancy_id"] = vacancyId
                }

                analyticWrapper.logAppsFlyerEvent("af_ad_click", params)
                authSberbank()
            }
            // mail.ru signs in through MailRuWebFragment, which the click opens
            SocialAuthType.MAILRU -> Unit
        }

        sendAnalyticSocialAuthClick(type)
    }

    /**
     * Unlike the success event, social_service here holds the SocialAuthType value itself rather
     * than a lower-case string.
     */
    private fun sendAnalyticSocialAuthClick(type: SocialAuthType) {
        val params = mutableMapOf<String, Any>(
            "social_service" to type
        ).apply {
            if (vacancyId > 0) {
                put("vacancy_id", vacancyId)
            }
        }

        analyticWrapper.logEvent(TAG, "SOCIAL-LOGIN_CLICK_LINK", params)
    }

    /**
     * Any cancelled result is dropped with no callback, for every provider.
     */
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when {
            // The two fixed request codes are checked before asking the Odnoklassniki SDK, so a
            // result with code 102 always goes to the Yandex handler.
            requestCode == GOOGLE_AUTH_REQUEST_CODE -> handlerGoogleAuthResult(data)
            requestCode == REQUEST_CODE_YA_LOGIN -> handlerYandexAuthResult(resultCode, data)
            okSignInClient.isActivityRequestOAuth(requestCode) -> handleOkAuthResult(
                requestCode,
                resultCode,
                data
            )
            else -> {
                // Results matched by none of the branches above go to both Facebook and VK, in
                // that order, with the same arguments.
                fbCallbackManager.onActivityResult(requestCode, resultCode, data)
                VK.onActivityResult(requestCode, resultCode, data, vkCallback)
            }
        }
    }

    /**
     * Only the two stored async tasks are cancelled; a Google token request still pending will
     * call its callback.
     */
    fun dispose() {
        okAsync?.cancel(true)
        fbAsync?.cancel(true)
    }

    private fun handlerGoogleAuthResult(data: Intent?) {
        // getResult throws ApiException when sign-in failed, and runCatching sends that to
        // defaultError.
        val signInAccount = GoogleSignIn.getSignedInAccountFromIntent(data)
        runCatching {
            signInAccount.getResult(ApiException::class.java)
        }.onSuccess { account ->
            AccountManager.get(activity).getAuthToken(
                account?.account,
                GOOGLE_PERMISSIONS_READ_DATA,
                null,
                activity,
                OnTokenAcquired(account),
                Handler()
            )
        }.onFailure(::defaultError)
    }

    /**
     * Builds the Google result once AccountManager answers; a missing token becomes an empty
     * string and a missing display name an empty name.
     */
    private inner class OnTokenAcquired(val account: GoogleSignInAccount?) :
        AccountManagerCallback<Bundle> {
        override fun run(result: AccountManagerFuture<Bundle>) {
            runCatching {
                // Reading result throws if the token request failed or was cancelled, which
                // onFailure turns into defaultError.
                val accessToken = result.result.getString(AccountManager.KEY_AUTHTOKEN)
                sendAnalyticsSuccessLoadParams("google")
                SocialLoginInfo(
                    accessToken = accessToken ?: "",
                    email = account?.email,
                    phone = null,
                    type = SocialAuthType.GOOGLE,
                    name = account?.displayName ?: ""
                )
            }.onSuccess { success(it) }
                .onFailure { defaultError(it) }
        }
    }

    /**
     * Works in two steps: the auth result gives a token, then users.getCurrentUser fetches the
     * profile, and the token from the first step is the one returned.
     */
    private fun handleOkAuthResult(requestCode: Int, resultCode: Int, data: Intent?) {
        okSignInClient.onAuthActivityResult(
            requestCode, resultCode, data,
            ContextOkListener(activity, { _, json ->
                val token = json.getStringOrNull(OK_FIELD_TOKEN)

                if (token == null) {
                    defaultError()
                    return@ContextOkListener Unit
                }
                // first_name is read with getString, so a profile without it throws and is
                // reported through defaultError; email and last_name may be missing.
                okAsync = okSignInClient.requestAsync(
                    OK_METHOD,
                    listener = ContextOkListener(activity, { _, inJson ->
                        runCatching {
                            sendAnalyticsSuccessLoadParams("ok")
                            SocialLoginInfo(
                                accessToken = token,
                                email = inJson.getStringOrNull(OK_FIELD_MAIL),
                                phone = null,
                                type = SocialAuthType.OK,
                                name = inJson.getString(OK_FIELD_NAME),
                                lastName = inJson.getStringOrNull(OK_FIELD_LAST_NAME)
                            )
                        }.onSuccess { success(it) }
                            .onFailure { defaultError(it) }
                        Unit
                    }, null, { some, msg -> defaultError(msg = msg) })
                )
            },
                // cancellation is only logged, no error is shown
                { _, msg ->
                    defaultError(msg = msg, shouldShow = false)
                },
                { code, msg -> defaultError(msg = msg) }
            ))
    }

    /**
     * A null token from extractToken becomes a NullPointerException so that it reaches
     * defaultError through the same onFailure as other errors.
     */
    private fun handlerYandexAuthResult(resultCode: Int, data: Intent?) {
        runCatching {
            yandexAuthSdk.extractToken(
                resultCode,
                data
            )?.also { sendAnalyticsSuccessLoadParams("yandex") }
                ?.let {
                    SocialLoginInfo(
                        accessToken = it.value,
                        phone = null,
                        email = null,
                        type = SocialAuthType.YANDEX,
                        name = ""
                    )
                } ?: throw NullPointerException("Yandex token is empty")
        }.onSuccess { success(it) }
            .onFailure { defaultError(it) }
    }

    /**
     * Requests the profile fields named in FACEBOOK_LOGIN_FIELDS_VALUE and reads them back using
     * the Odnoklassniki key constants, which hold the same strings.
     */
    private fun handleFbResult(accessToken: AccessToken) {
        fbAsync = GraphRequest.newMeRequest(accessToken) { obj, _ ->
            runCatching {
                sendAnalyticsSuccessLoadParams("fb")
                // A null response object throws at obj!!, and the failure is reported without its
                // throwable.
                SocialLoginInfo(
                    accessToken = accessToken.token,
                    email = obj!!.getStringOrNull(OK_FIELD_MAIL),
                    phone = null,
                    type = SocialAuthType.FB,
                    name = obj.getString(OK_FIELD_NAME),
                    lastName = obj.getStringOrNull(OK_FIELD_LAST_NAME)
                )
            }.onSuccess { success(it) }
                .onFailure { defaultError() }
        }.apply {
            this.parameters = Bundle().apply {
                putString(FACEBOOK_LOGIN_FIELDS_TITLE, FACEBOOK_LOGIN_FIELDS_VALUE)
            }
        }.executeAsync()
    }

    /**
     * Prints the throwable and logs the message at debug level; the user sees the generic
     * social_access_error only when shouldShow is true.
     */
    private fun defaultError(th: Throwable? = null, msg: String? = null, shouldShow: Boolean = true) {
        th?.printStackTrace()
        msg?.let { Log.d(AuthFromSocial::class.java.simpleName, it) }
        if (shouldShow) error(R.string.social_access_error)
    }

    /**
     * Одноклассники
     */
    companion object {
        private const val OK_FIELD_TOKEN = "access_token"
        private const val OK_FIELD_NAME = "first_name"
        private const val OK_FIELD_LAST_NAME = "last_name"
        private const val OK_FIELD_MAIL = "email"
        private const val OK_PERMISSION_MAIL = "GET_EMAIL"
        private const val OK_REDIRECT = "okauth://okYOUR_OK_APP_ID"
        /**
         * Called after login to read the profile whose fields are read with the keys above.
         */
        private const val OK_METHOD = "users.getCurrentUser"

        /**
         * Google
         */
        private const val GOOGLE_AUTH_REQUEST_CODE = 101
        /**
         * The oauth2: prefix makes AccountManager treat the rest as an OAuth scope for
         * getAuthToken.
         */
        private const val GOOGLE_PERMISSIONS_READ_DATA =
            "oauth2:https://www.googleapis.com/auth/userinfo.email"

        /**
         * Yandex
         */
        private const val REQUEST_CODE_YA_LOGIN = 102

        /**
         * Facebook
         */
        private const val FACEBOOK_LOGIN_FIELDS_TITLE = "fields"
        /**
         * Comma-separated Graph API field list; each name must match a key read in handleFbResult.
         */
        private const val FACEBOOK_LOGIN_FIELDS_VALUE = "email, first_name, last_name"
        private const val FACEBOOK_PERMISSIONS_PROFILE = "public_profile"
        private const val FACEBOOK_PERMISSIONS_EMAIL = "email"

        /**
         * Sberbank
         */
        private const val SBERBANK_AUTHORITY = "online.melrano.ru"
        private const val SBERBANK_PATH = "CSAFront/oidc/sberbank_id/authorize.do"
        private const val SBERBANK_SCOPE = "scope"
        /**
         * The public constants are visible outside this class; the private ones are only the query
         * parameter names.
         */
        const val SBERBANK_SCOPE_VALUE = "openid name email mobile birthdate"
        private const val SBERBANK_REDIRECT_URI = "redirect_uri"
        const val SBERBANK_REDIRECT_VALUE = "rabotaru://sberbank.auth"
        private const val SBERBANK_RESPONSE_TYPE = "response_type"
        private const val SBERBANK_RESPONSE_TYPE_VALUE = "code"
        private const val SBERBANK_CLIENT_ID = "client_id"
        private const val SBERBANK_STATE = "state"
        private const val SBERBANK_NONCE = "nonce"
        /**
         * Sent as the nonce on every request, while state is a fresh random UUID each time.
         */
        const val SBERBANK_NONCE_VALUE = "n-0S6_WzA2Mj"

        /** The state of the last Sber ID request; the redirect is taken only when it returns the same. */
        var sberbankState: String? = null
    }
}

/*
 * Serves as the callback for RateMeDialog. It turns each dialog step into analytics events and
 * carries out the two outcomes that leave the dialogs: sending feedback text through the rating
 * use case, and opening a store page. analyticsManager receives fixed event names.
 * abTestAnalyticsManager receives events under ANALYTICS_TAG, some with an additionally map
 * holding the rating or text. Showing the star prompt also tells rateAppManager that it was shown.
 */
package ru.melrivel.app2.components.ui.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.ui.utils.AppMarketUtil
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.analytics.ablanalytics.ABTestAnalyticsManager
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager
import ru.melrivel.app2.shared.usecase.rateus.RateUsUseCase

class RateMeHelper(
    private val appContext: Context,
    private val rateUsUseCase: RateUsUseCase,
    private val authManager: AuthManager,
    private val analyticsManager: AnalyticsManager,
    private val abTestAnalyticsManager: ABTestAnalyticsManager,
    private val rateAppManager: RateAppManager
) : RateMeDialog.OnRatingSelectedInterface {

    companion object {
        private const val ANALYTICS_TAG = "RATE_ME"
        private const val ANALYTICS_PARAMETER_RATING = "rating"
        private const val ANALYTICS_PARAMETER_TEXT = "text"

        /**
         * Builds the request fields. message is added only when non-null and non-empty, and rating
         * only when non-null. For example, ("Great", 2) gives app_id, app_token, message and
         * rating=2, while (null, null) gives only the two app fields.
         */
        fun prepareRequestBody(message: String?, rating: Int?): HashMap<String, String> {
            val requestData: HashMap<String, String> = hashMapOf()

            requestData["app_id"] = "YOUR_APP_ID"
            requestData["app_token"] = "YOUR_APP_TOKEN"
            if (message != null && message.isNotEmpty()) {
                requestData["message"] = message
            }
            rating?.also {
                requestData["rating"] = rating.toString()
            }

            return requestData
        }
    }

    /**
     * Each call creates a new RateMeDialog on the given context, which is used for its views;
     * store intents use appContext instead.
     */
    fun showRateMeDialog(context: Context) {
        RateMeDialog(context, this).show()
    }

    override fun onRatingShow() {
        analyticsManager.logEvent("get_ratemeWindow", null)

        abTestAnalyticsManager.logEvent(
            ANALYTICS_TAG,
            "RATEME-POPUP_SHOW_PAGE"
        )
        // This is recorded on every display of the star prompt, including when the prompt is shown
        // again.
        rateAppManager.rateMeWasShown()
    }

    override fun onRatingCancel() {
        abTestAnalyticsManager.logEvent(
            ANALYTICS_TAG,
            "RATEME-POPUP_CLICK_DISMISS"
        )
    }

    override fun onRatingSelected(rating: Int) {
        analyticsManager.logEvent("send_ratemeWindow", null)

        abTestAnalyticsManager.logEvent(
            ANALYTICS_TAG,
            "RATEME-POPUP_CLICK_RATE",
            mapOf("additionally" to mapOf(ANALYTICS_PARAMETER_RATING to rating))
        )
    }

    override fun onFeedbackShow() {
        analyticsManager.logEvent("get_feedbackWindow", null)

        abTestAnalyticsManager.logEvent(
            ANALYTICS_TAG,
            "RATEME-COMMENT_SHOW_PAGE"
        )
    }

    override fun onFeedbackInput() {
        abTestAnalyticsManager.logEvent(
            ANALYTICS_TAG,
            "RATEME-COMMENT_CLICK_FORM"
        )
    }

    override fun onFeedback(rating: Int, message: String?) {
        // A null message, which the dialog sends for blank text, stops here with no event and no
        // request.
        message ?: return

        analyticsManager.logEvent("send_feedbackWindow", null)

        // The request runs on the io scheduler and its result is observed on the main thread. The
        // sent-comment event is logged only on success, and errors are only printed.
        rateUsUseCase.sendRating(prepareRequestBody(message, rating))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = {
                    abTestAnalyticsManager.logEvent(
                        ANALYTICS_TAG,
                        "RATEME-COMMENT_CLICK_SENT",
                        mapOf("additionally" to mapOf(ANALYTICS_PARAMETER_TEXT to message))
                    )
                }
            )
    }

    override fun onFeedbackCancel() {
        analyticsManager.logEvent("close_feedbackWindow", null)

        abTestAnalyticsManager.logEvent(
            ANALYTICS_TAG,
            "RATEME-COMMENT_CLICK_DISMISS"
        )
    }

    override fun onThanksShow() {
        analyticsManager.logEvent("thankyou_feedbackWindow", null)
    }

    override fun onMarketShow() {

        abTestAnalyticsManager.logEvent(
            ANALYTICS_TAG,
            "RATEME-STORE_SHOW_PAGE"
        )
    }

    override fun onMarketCancel() {
        abTestAnalyticsManager.logEvent(
            ANALYTICS_TAG,
            "RATEME-STORE_CLICK_DISMISS"
        )
    }

    override fun onMarketGo(installerMarket: AppMarketUtil.InstallerMarket) {
        // The native store app is tried only when that store is installed; otherwise the Google
        // Play web page is opened for either market.
        if (AppMarketUtil.isMarketInstalled(appContext, installerMarket)) {
            val result = runCatching {
                when (installerMarket) {
                    AppMarketUtil.InstallerMarket.GOOGLE_PLAY -> showGooglePlayMarket()
                    AppMarketUtil.InstallerMarket.APP_GALLERY -> showAppGalleryMarket()
                }
            }
            // Fall back to the web store page if the market app could not be opened
            if (result.isFailure) {
                showGooglePlayBrowser()
            }
        } else {
            showGooglePlayBrowser()
        }

        // This is logged once the store app or the web page has been started.
        abTestAnalyticsManager.logEvent(
            ANALYTICS_TAG,
            "RATEME-STORE_CLICK_STORE"
        )
    }

    private fun showGooglePlayMarket() {
        showMarket("market://details?id=${appContext.packageName}")
    }

    private fun showAppGalleryMarket() {
        showMarket("appmarket://details?id=${appContext.packageName}")
    }

    private fun showGooglePlayBrowser() {
        showMarket("https://play.google.com/store/apps/details?id=${appContext.packageName}")
    }

    /**
     * Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK. If no app
     * handles the URI, startActivity throws, and onMarketGo catches that only for the native-store
     * URIs.
     */
    private fun showMarket(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(intent)
    }
}

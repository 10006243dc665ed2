/*
 * Runs a short chain of rating dialogs on one Context and reports each step to the callback. The
 * star prompt comes first. Tapping a star leads to a feedback dialog for ratings below
 * MIN_RATING_TO_MARKET, or to a store dialog otherwise. Sending feedback then leads to a thank-you
 * dialog. The dialog field holds whichever dialog is on screen, so each step can dismiss the one
 * before it. Show and cancel listeners on each dialog let the callback see when it appears and
 * when it is closed by back press or an outside tap.
 */
package ru.melrivel.app2.components.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.utils.AppMarketUtil

class RateMeDialog(private val context: Context, private val callback: OnRatingSelectedInterface) {

    companion object {
        /**
         * Ratings 1 to 3 go to the feedback dialog and 4 and above go to the store dialog; tapping
         * the fourth star gives rating 4, which is not below 4, so the store dialog opens.
         */
        private const val MIN_RATING_TO_MARKET = 4
    }

    interface OnRatingSelectedInterface {
        fun onRatingSelected(rating: Int)
        fun onRatingShow()
        fun onRatingCancel()
        fun onFeedbackShow()
        fun onFeedbackCancel()
        fun onFeedback(rating: Int, message: String?)
        fun onFeedbackInput()
        fun onThanksShow()
        fun onMarketGo(installerMarket: AppMarketUtil.InstallerMarket)
        fun onMarketShow()
        fun onMarketCancel()
    }

    /**
     * The dialog this instance is showing, or null before show(); it is replaced at every step of
     * the chain.
     */
    private var dialog: AlertDialog? = null

    fun show() {
        // Dismissing any earlier dialog first keeps repeated show() calls from stacking prompts on
        // screen.
        dialog?.dismiss()
        dialog = createRateDialog()
        dialog!!.show()
    }

    private fun createRateDialog(): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_rate_stars, null, false)
        val starContainer = view.findViewById<LinearLayout>(R.id.stars_container)
        starContainer.visibility = View.VISIBLE
        // Each child of the container counts as one star, and index i maps to rating i + 1, so the
        // first child gives 1.
        for (i in 0 until starContainer.childCount) {
            starContainer.getChildAt(i).setOnClickListener {
                onStartClick(i + 1)
            }
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.do_you_like_app)
            .setMessage(R.string.do_you_like_app_message)
            .setView(view)
            .setNegativeButton(R.string.not_now) { _, _ ->
                callback.onRatingCancel()
            }
            .create().apply {
                setOnShowListener {
                    callback.onRatingShow()
                }
                // A back press or outside tap reports the same cancel event as the Not now button.
                setOnCancelListener {
                    callback.onRatingCancel()
                }
            }
    }

    /**
     * The next dialog is built before the star prompt is dismissed. dismiss() does not fire the
     * cancel listener, so moving on is not reported as a cancel.
     */
    private fun onStartClick(rating: Int) {
        callback.onRatingSelected(rating)

        val newDialog = if (rating < MIN_RATING_TO_MARKET) {
            createResponseDialog(rating)
        } else {
            createMarketDialog()
        }
        dialog?.dismiss()
        dialog = newDialog.apply { show() }
    }

    private fun createResponseDialog(rating: Int): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_rate_response, null, false)
        // The listener removes itself on first focus, so onFeedbackInput is reported at most once
        // per feedback dialog.
        view.findViewById<TextInputEditText>(R.id.field_rate_message).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view.findViewById<TextInputEditText>(R.id.field_rate_message).setOnFocusChangeListener(null)
                callback.onFeedbackInput()
            }
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.thank_you_for_rating)
            .setMessage(R.string.thank_you_for_rating_0_2)
            .setView(view)
            .setPositiveButton(R.string.write_feedback) { _, _ ->
                val message = view.findViewById<TextInputEditText>(R.id.field_rate_message).text
                    ?.takeIf { it.isNotBlank() }
                    ?.toString()
                callback.onFeedback(rating, message)
                // An AlertDialog button press closes its own dialog, so the thanks dialog only has
                // to be stored and shown.
                dialog = createThanksDialog().apply { show() }
            }
            .setNegativeButton(R.string.not_now) { _, _ ->
                callback.onFeedbackCancel()
            }
            .create().apply {
                setOnShowListener {
                    callback.onFeedbackShow()
                }
                setOnCancelListener {
                    callback.onFeedbackCancel()
                }
            }
    }

    private fun createMarketDialog(): AlertDialog {
        // The market is resolved once when the dialog is built, and that same value picks the
        // message and is passed to onMarketGo.
        val market = AppMarketUtil.findInstallerMarketCheckInstalledOrDefault(context)

        return AlertDialog.Builder(context)
            .setTitle(R.string.thank_you_for_rating)
            .setMessage(
                when (market) {
                    AppMarketUtil.InstallerMarket.GOOGLE_PLAY -> R.string.thank_you_for_rating_google_play
                    AppMarketUtil.InstallerMarket.APP_GALLERY -> R.string.thank_you_for_rating_app_gallery
                }
            )
            .setPositiveButton(R.string.rate) { _, _ ->
                callback.onMarketGo(market)
            }
            .setNegativeButton(R.string.not_now) { _, _ ->
                callback.onMarketCancel()
            }
            .create().apply {
                setOnShowListener {
                    callback.onMarketShow()
                }
                setOnCancelListener {
                    callback.onMarketCancel()
                }
            }
    }

    private fun createThanksDialog(): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.rate_thanks_text)
            .setPositiveButton(R.string.rate_confirm_btn, null)
            .create().apply {
                setOnShowListener {
                    callback.onThanksShow()
                }
            }
    }
}

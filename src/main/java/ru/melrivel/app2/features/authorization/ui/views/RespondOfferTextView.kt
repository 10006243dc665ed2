/*
 * Builds a consent sentence from string resources that mixes plain text with two blue, clickable
 * links, each opening WebViewActivity on its own fixed URL. Nothing is shown until a caller
 * invokes setSpannableTextOffer. That method appends the pieces in order, and it spans each link
 * right after appending it, while the link is still the tail of the builder. It then enables link
 * movement so that taps reach the span callbacks.
 */
package ru.melrivel.app2.features.authorization.ui.views

import ru.melrivel.app2.components.ui.view.ClickableNotUnderlineSpan
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.ui.login.activity.WebViewActivity

class RespondOfferTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val URL_OFFER = "https://jobsite.example/v3_oferta.html"
        private const val URL_PERSONAL_DATA = "https://jobsite.example/info/"
    }

    fun setSpannableTextOffer() {
        val mainText = SpannableStringBuilder(context.getString(R.string.responding_accept))

        // The padding spaces are part of the spanned range, so they are clickable and coloured
        // along with the word.
        val offer = " ${context.getString(R.string.offer)} "
        mainText.append(offer)
        // The range is computed after the append, so it covers exactly the appended tail. For
        // example, a 20-char builder plus an 8-char offer gives the range 20..28.
        mainText.setSpan(
					object : ClickableNotUnderlineSpan() {
						override fun onClick(view: View) {
							startActivityWebView(URL_OFFER)
						}
					},
            mainText.length - offer.length,
            mainText.length,
            0
        )
        // The colour span uses the same range as the click span, so the clickable text and the
        // blue text match.
        mainText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_spannable_link)),
            mainText.length - offer.length,
            mainText.length,
            0
        )

        // The connecting phrase gets no span, so it stays plain, non-clickable text between the
        // two links.
        val and = context.getString(R.string.and_agree_to)
        mainText.append(and)

        val personalDataText = " ${context.getString(R.string.personal_data_processing)} "
        mainText.append(personalDataText)
        mainText.setSpan(
					object : ClickableNotUnderlineSpan() {
						override fun onClick(view: View) {
							startActivityWebView(URL_PERSONAL_DATA)
						}
					},
            mainText.length - personalDataText.length,
            mainText.length,
            0
        )
        mainText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_spannable_link)),
            mainText.length - personalDataText.length,
            mainText.length,
            0
        )
        mainText.append(context.getString(R.string.about_usage))

        // LinkMovementMethod is what sends taps on the text to the spans' onClick handlers.
        // Without it, the links would not respond.
        movementMethod = LinkMovementMethod.getInstance()
        setText(mainText, TextView.BufferType.SPANNABLE)
    }

    private fun startActivityWebView(loadUrl: String) {
			// The URL goes in under WebViewActivity.LOAD_URL_KEY, the key that activity reads in
			// onCreate.
			val intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra(WebViewActivity.LOAD_URL_KEY, loadUrl)
			}
			context.startActivity(intent)
    }
}

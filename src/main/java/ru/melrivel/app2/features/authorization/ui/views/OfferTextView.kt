/*
 * Builds a consent sentence whose two link segments are tinted and tappable, each opening a fixed
 * URL in a custom tab. Each constructor sets LinkMovementMethod so the clickable spans receive
 * taps. The two public setters differ only in the leading string resource, and both hand their
 * builder to appendOfferMessage. That method appends link and plain text in order and spans each
 * link segment right after appending it; a tap then calls startActivityWebView with one of the two
 * companion URLs.
 */
package ru.melrivel.app2.features.authorization.ui.views

import ru.melrivel.app2.components.ui.view.ClickableNotUnderlineSpan
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.melrivel.app2.R
import ru.melrivel.app2.components.utils.customtabs.CustomTabsBuilder
import ru.melrivel.app2.components.utils.customtabs.launchUrl

class OfferTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        // Without LinkMovementMethod the clickable spans are drawn but taps never reach onClick,
        // so every constructor sets it.
        movementMethod = LinkMovementMethod.getInstance()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        movementMethod = LinkMovementMethod.getInstance()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setResponseTextOffer() {
        val sb = SpannableStringBuilder(context.getString(R.string.responding_accept))
        // The SPANNABLE buffer type keeps the click and color spans attached to the displayed
        // text.
        setText(appendOfferMessage(sb), TextView.BufferType.SPANNABLE)
    }

    fun setRegistrationTextOffer() {
        val sb = SpannableStringBuilder(context.getString(R.string.registering_accept))
        setText(appendOfferMessage(sb), TextView.BufferType.SPANNABLE)
    }

    private fun appendOfferMessage(sb: SpannableStringBuilder): SpannableStringBuilder = sb.apply {

        // The surrounding spaces separate the link from its neighbours and fall inside the
        // clickable and colored range.
        val msg = " ${context.getString(R.string.offer)} "

        append(msg)
        // The range length - msg.length to length covers exactly the segment just appended; for
        // example, a 20-char builder plus a 7-char msg gives 20..27. Both spans must be set before
        // the next append, because append moves length.
        setSpan(object : ClickableNotUnderlineSpan() {
            override fun onClick(widget: View) {
                startActivityWebView(URL_OFFER)
            }
        }, length - msg.length, length, 0)
        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.offer_text_spannable_blue
                )
            ),
            length - msg.length,
            length,
            0
        )

        append(context.getString(R.string.and_agree_to))


        val msg2 = " ${context.getString(R.string.personal_data_processing)} "

        append(msg2)
        setSpan(object : ClickableNotUnderlineSpan() {
            override fun onClick(widget: View) {
                startActivityWebView(URL_PERSONAL_DATA)
            }
        }, length - msg2.length, length, 0)
        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.offer_text_spannable_blue
                )
            ),
            length - msg2.length,
            length,
            0
        )

        append(context.getString(R.string.about_usage))
    }

    /**
     * Creates a default custom tabs intent tinted with head_primary and opens the given URL with
     * this view's context.
     */
    private fun startActivityWebView(loadUrl: String) = CustomTabsBuilder
        .createDefaultIntent(ContextCompat.getColor(context, R.color.head_primary))
        .launchUrl(context, loadUrl)

    private companion object {
        const val URL_OFFER = "https://jobboard.example/v3_oferta.html"
        const val URL_PERSONAL_DATA = "https://jobboard.example/info/"
    }
}

/*
 * Builds a consent sentence in which two phrases are coloured and tappable, and each phrase opens
 * a web page in a custom tab. Both public setters start a SpannableStringBuilder with their own
 * lead-in string and pass it to appendOfferText. That method appends the offer phrase, a
 * connecting string, the personal-data phrase and a closing string, then the setter shows the
 * result as spannable text. Every constructor installs LinkMovementMethod because clickable spans
 * only receive taps when it is set.
 */
package ru.melrivel.app2.features.auth.ui.base.code.views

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
import ru.melrivel.app2.components.ui.view.ClickableNotUnderlineSpan
import ru.melrivel.app2.components.utils.customtabs.CustomTabsBuilder
import ru.melrivel.app2.components.utils.customtabs.launchUrl

class OfferTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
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

    /**
     * Opens the url in a custom tab whose toolbar is tinted with the head_primary colour.
     */
    private fun startActivityWebView(url: String) {
        val customTabsIntent = CustomTabsBuilder.createDefaultIntent(
            ContextCompat.getColor(context, R.color.head_primary)
        )
        customTabsIntent.launchUrl(context, url)
    }

    fun appendOfferText(builder: SpannableStringBuilder): SpannableStringBuilder {
        // The surrounding spaces are part of offerPrefix, so the click and colour spans cover them
        // too.
        val offerPrefix = StringBuilder()
            .append(' ')
            .append(context.getString(R.string.offer))
            .append(' ')
            .toString()
        builder.append(offerPrefix)
        // The range is taken from the current builder length right after the append, so this must
        // run before anything else is appended. For example, with a 20-character lead-in and a
        // 6-character offer string, the prefix is 8 long and the span covers 20..28.
        builder.setSpan(
            object : ClickableNotUnderlineSpan() {
                override fun onClick(widget: View) {
                    startActivityWebView("https://jobportal.example/v3_oferta.html")
                }
            },
            builder.length - offerPrefix.length,
            builder.length,
            0
        )
        // Colours the same range as the click span above.
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.offer_text_spannable_blue
                )
            ),
            builder.length - offerPrefix.length,
            builder.length,
            0
        )
        builder.append(
            context.getString(R.string.and_agree_to)
        )
        // Built and spanned the same way as offerPrefix, so the range logic above applies here
        // too.
        val personalDataPrefix = " " + context.getString(R.string.personal_data_processing) + " "
        builder.append(
            personalDataPrefix
        )
        builder.setSpan(
            object : ClickableNotUnderlineSpan() {
                override fun onClick(widget: View) {
                    startActivityWebView("https://jobportal.example/info/")
                }
            },
            builder.length - personalDataPrefix.length,
            builder.length,
            0
        )
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.offer_text_spannable_blue
                )
            ),
            builder.length - personalDataPrefix.length,
            builder.length,
            0
        )
        builder.append(
            context.getString(R.string.about_usage)
        )
        // Returns the same builder it was given, now mutated.
        return builder
    }

    /**
     * Differs from setResponseTextOffer only in the lead-in string resource.
     */
    fun setRegistrationTextOffer() {
        val spannableBuilder =
            SpannableStringBuilder(context.getString(R.string.registering_accept))
        appendOfferText(spannableBuilder)
        setText(spannableBuilder, TextView.BufferType.SPANNABLE)
    }

    fun setResponseTextOffer() {
        val spannableBuilder = SpannableStringBuilder(context.getString(R.string.responding_accept))
        appendOfferText(spannableBuilder)
        setText(spannableBuilder, TextView.BufferType.SPANNABLE)
    }

    companion object
}

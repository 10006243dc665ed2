/*
 * Builds one text block from string resources with three blue, tappable phrases: the rules, the
 * offer and the details link. Each phrase is marked by its own span over the text appended for it.
 * No text appears until setOfferText is called; the constructor only enables link handling. The
 * companion openUrl opens a page in a Custom Tab coloured with the app's header colour.
 */
package ru.melrivel.app2.shared.core.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import ru.melrivel.app2.R
import ru.melrivel.app2.components.utils.customtabs.launchUrl
import listeners2.LinkClickListener
import app.telvimex.InfoLinkSpan
import app.telvimex.OfferLinkSpan

class OfferTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    init {
        // LinkMovementMethod passes taps on click spans inside the text to those spans; without it
        // the linked phrases would not react.
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOfferText() {
        val spanText = SpannableStringBuilder(context.getString(R.string.settings_vacancy_create_recruiter_warning))

        val infoText = " ${context.getString(R.string.settings_vacancy_create_rules)} "

        spanText.append(infoText)
        // Span bounds come from the length after the append. If the text was 40 characters and
        // infoText is 9, the span covers 40 to 49, including both padding spaces.
        spanText.setSpan(InfoLinkSpan(this), spanText.length - infoText.length, spanText.length, 0)
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_primary)),
            spanText.length - infoText.length,
            spanText.length,
            0
        )

        spanText.append(context.getString(R.string.stub_comma))

        val offerText = " ${context.getString(R.string.settings_vacancy_create_offer)} "
        spanText.append(offerText)
        spanText.setSpan(OfferLinkSpan(this), spanText.length - offerText.length, spanText.length, 0)
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_primary)),
            spanText.length - offerText.length,
            spanText.length,
            0
        )

        spanText.append(context.getString(R.string.stub_and))
        // This phrase gets no span, so it keeps the default colour and cannot be tapped.
        spanText.append(" ${context.getString(R.string.settings_vacancy_create_agree)} ")

        val detailsText = " ${context.getString(R.string.more_details)} "
        spanText.append(detailsText)
        spanText.setSpan(
            LinkClickListener(this, 1),
            spanText.length - detailsText.length,
            spanText.length,
            0
        )
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_primary)),
            spanText.length - detailsText.length,
            spanText.length,
            0
        )

        // BufferType.SPANNABLE keeps the text as a Spannable, so the spans set above stay
        // attached.
        setText(spanText, TextView.BufferType.SPANNABLE)
    }

    companion object {
        /**
         * Uses the view only for its context; setShowTitle(true) shows the page title in the tab's
         * toolbar.
         */
        fun openUrl(view: OfferTextView, url: String) {
            val toolbarColor = ContextCompat.getColor(view.context, R.color.appliances_header)
            val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(toolbarColor)
                .build()

            val customTabsIntent = CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(colorSchemeParams)
                .setShowTitle(true)
                .build()

            customTabsIntent.launchUrl(view.context, url)
        }
    }
}

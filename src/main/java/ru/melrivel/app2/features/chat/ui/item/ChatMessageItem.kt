/*
 * Base list item for chat messages. Items count as the same when their message data are equal, and
 * the stable id comes from that data's hash. bindMessage shows the send time and parses the HTML
 * text into a spannable. Unless the text holds bidi override characters, it replaces the URL spans
 * with web, e-mail, phone and street-address links and drops overlapping ones. It then attaches
 * click spans that log phone taps for simple message items.
 */
package ru.melrivel.app2.features.chat.ui.item

import app.analytics.AnalyticsTracker
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.EventLog
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.xwray.groupie.viewbinding.BindableItem
import app.chat.items.ChatSimpleMessageItem
import app.chat2.ChatMessageData
import com.google.android.gms.internal.measurement.ErrorReporter
import app.util.date.formatDate
import io.michaelrocks.libphonenumber.android.PhoneNumberMatcher
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import app.search.LinkFinder
import app.search.LinkMatch
import app.search.SpanOrderComparator
import listitem.ListItem
import patterns.LinkPatterns
import textutil.HtmlParser
import androidx.viewbinding.ViewBinding
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Collections
import java.util.Locale

/**
 * Базовый класс для сообщений.
 */
abstract class ChatMessageItem<VB : ViewBinding>(
    val message: ChatMessageData,
    val analyticWrapper: AnalyticsTracker
) : BindableItem<VB>(message.hashCode().toLong()) {

    /**
     * Identity rests on equality of the whole message data, not on the instance, and no other item
     * type is ever the same.
     */
    final override fun isSame(other: ListItem<*>): Boolean {
        return other is ChatMessageItem<*> && other.message == message
    }

    fun bindMessage(date: TextView, message: TextView) {
        // A null send time leaves the date view with null text.
        date.text = this.message.chatMessage.sentAt?.formatDate("HH:mm")

        val text = this.message.chatMessage.text
        // Null text is parsed as an empty string, so the rest runs on an empty spannable.
        val spannable = SpannableString.valueOf(HtmlParser.fromHtml(text ?: "", 0))
        val context = message.context
        run addLinks@{
            val plainText = spannable.toString()
            // Text holding U+202C, U+202D or U+202E gets no new links but is still shown, and its
            // HTML URL spans stay because the return comes before they are removed.
            if (plainText.contains("\u202c")) {
                ErrorReporter.w("Linkify", "Unsupported character for applying links: u202C")
                EventLog.writeEvent(1397638484, "116321860", -1, "")
                return@addLinks
            }
            if (plainText.contains("\u202d")) {
                ErrorReporter.w("Linkify", "Unsupported character for applying links: u202D")
                EventLog.writeEvent(1397638484, "116321860", -1, "")
                return@addLinks
            }
            if (plainText.contains("\u202e")) {
                ErrorReporter.w("Linkify", "Unsupported character for applying links: u202E")
                EventLog.writeEvent(1397638484, "116321860", -1, "")
                return@addLinks
            }

            // Existing URL spans are replaced by the links found below
            val oldSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (spanIndex in oldSpans.indices.reversed()) {
                spannable.removeSpan(oldSpans[spanIndex])
            }

            val links = ArrayList<LinkMatch>()
            LinkFinder.gatherLinks(
                links,
                spannable,
                LinkPatterns.WEB_URL,
                arrayOf("http://", "https://", "rtsp://", "ftp://"),
                LinkFinder.URL_MATCH_FILTER
            )
            LinkFinder.gatherLinks(links, spannable, LinkPatterns.EMAIL_ADDRESS, arrayOf("mailto:"), null)

            val phoneNumberUtil = PhoneNumberUtil.createInstance(context)
            val defaultCountry = Locale.getDefault().country
            val simCountryIso = context.getSystemService(TelephonyManager::class.java).simCountryIso
            // The SIM's country code, upper-cased, sets the phone parsing region, so "ru" becomes
            // "RU"; the default locale's country is used when the SIM reports none.
            val region = if (!TextUtils.isEmpty(simCountryIso)) simCountryIso.uppercase(Locale.US) else defaultCountry
            val matcher = PhoneNumberMatcher(phoneNumberUtil, spannable.toString(), region)
            while (matcher.hasNext()) {
                val match = matcher.next()
                val link = LinkMatch()
                // The URL carries the normalized number, while the span covers the raw match; raw
                // "+7 (900) 123" found at 10 spans 10 to 22.
                link.url = "tel:" + PhoneNumberUtils.normalizeNumber(match.rawString)
                link.start = match.start
                link.end = match.rawString.length + link.start
                links.add(link)
            }

            // findAddress only sees the text after the previous address, so offset counts the
            // characters already cut off and maps each match back to absolute positions.
            var remaining = spannable.toString()
            var offset = 0
            try {
                while (true) {
                    val address = WebView.findAddress(remaining) ?: break
                    val addressIndex = remaining.indexOf(address)
                    if (addressIndex < 0) {
                        break
                    }
                    val link = LinkMatch()
                    // Example: with offset 0, an 8-character address at index 4 gives start 4 and
                    // end 12. An address found at index 3 of the rest then starts at 15.
                    val length = address.length + addressIndex
                    link.start = addressIndex + offset
                    offset += length
                    link.end = offset
                    remaining = remaining.substring(length)
                    // If encoding fails, continue skips this address, and since remaining has
                    // already moved past it, it is not found again.
                    val encodedAddress = try {
                        URLEncoder.encode(address, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        continue
                    }
                    link.url = "geo:0,0?q=$encodedAddress"
                    links.add(link)
                }
            } catch (e: UnsupportedOperationException) {
                // Address links are skipped when the lookup is unsupported
            }

            // The pruning below compares only neighbours in this order.
            Collections.sort(links, SpanOrderComparator(0))

            // Overlapping links: the shorter one is dropped, equal ones are both kept
            var index = 0
            var size = links.size
            // After a removal the index stays put, so the survivor meets its new neighbour. Some
            // cases: [0,10) and [5,8) drop the contained second link, [0,6) and [4,12) drop the
            // first, and [0,6) and [3,9) keep both.
            while (index < size - 1) {
                val current = links[index]
                val nextIndex = index + 1
                val next = links[nextIndex]
                if (current.start <= next.start && current.end > next.start) {
                    val removeIndex = when {
                        next.end <= current.end -> nextIndex
                        current.end - current.start > next.end - next.start -> nextIndex
                        current.end - current.start < next.end - next.start -> index
                        else -> -1
                    }
                    if (removeIndex != -1) {
                        links.removeAt(removeIndex)
                        size--
                        continue
                    }
                }
                index = nextIndex
            }

            for (link in links) {
                val url = link.url
                // The click runs the normal URLSpan action first. Only for ChatSimpleMessageItem
                // with a tel: URL does it also log a phone-click event, sending 0 for a missing
                // vacancy or company id.
                spannable.setSpan(object : URLSpan(url) {
                    override fun onClick(widget: View) {
                        super.onClick(widget)
                        if (this@ChatMessageItem is ChatSimpleMessageItem) {
                            if (url.startsWith("tel:")) {
                                val data = this@ChatMessageItem.message
                                analyticWrapper.trackEvent(
                                    "VacancyRespondChatFragment",
                                    "CHAT-MESSAGES_CLICK_PHONE",
                                    mapOf(
                                        "response_id" to data.responseId,
                                        "vacancy_id" to (data.vacancy.vacancyId ?: 0),
                                        "company_id" to (data.vacancy.company?.companyId ?: 0)
                                    )
                                )
                            }
                        }
                    }
                }, link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        message.text = spannable
        // Without a LinkMovementMethod the TextView would not pass taps to the URL spans.
        message.movementMethod = LinkMovementMethod()
    }
}

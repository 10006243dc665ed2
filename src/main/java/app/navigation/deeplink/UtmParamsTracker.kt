/*
 * Reads the variant and UTM query parameters from a link and reports them through the handler's
 * analytics tracker.
 */
package app.navigation.deeplink

import android.net.Uri
import io.reactivex.functions.Action
import searchanalytics.trackSearch

/**
 * Tracks UTM params using analytics tracker.
 */
class UtmParamsTracker(
    private val link: Uri,
    private val handler: DeepLinkHandler
) : Action {

    override fun run() {
        val query = link.getQueryParameter("variant")
        val source = link.getQueryParameter("utm_source")
        val medium = link.getQueryParameter("utm_medium")
        val campaign = link.getQueryParameter("utm_campaign")
        val content = link.getQueryParameter("utm_content")
        val analyticsTracker = handler.analyticsTracker
        // A variant parameter takes priority and is tracked as an email search. Source, medium or
        // campaign drive trackSearch only when variant is absent, and utm_content alone never
        // does.
        when {
            query != null -> {
                analyticsTracker.trackSearch(
                    name = query,
                    type = null,
                    source = "email"
                )
            }
            source != null || medium != null || campaign != null -> {
                analyticsTracker.trackSearch(
                    name = campaign,
                    type = medium,
                    source = source
                )
            }
        }
        // Only parameters that are present go into the map, so the tracker never receives null
        // values.
        val utmParams = listOfNotNull(
            source?.let { "utm_source" to it },
            medium?.let { "utm_medium" to it },
            campaign?.let { "utm_campaign" to it },
            content?.let { "utm_content" to it }
        ).toMap()
        // Failures from setUtmParams are caught and dropped so they do not fail the surrounding
        // action.
        if (utmParams.isNotEmpty()) {
            runCatching { analyticsTracker.setUtmParams(utmParams) }
        }
    }

}

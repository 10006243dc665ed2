package ru.melrivel.app2.shared.applink

import android.content.UriMatcher
import android.net.Uri

/**
 * Routes of the links the app opens directly (vacancy, resume, messages, responses, subscription:
 * the first path segment, then the numeric id), on any host of the site. A link matching none of
 * them is a search filter link.
 */
object RouteConfig {

    const val ROUTE_LINK_VACANCY = 1
    const val ROUTE_LINK_RESUME = 2
    const val ROUTE_LINK_MESSAGES = 3
    const val ROUTE_LINK_RESPONSES = 4
    const val ROUTE_LINK_SUBSCRIPTIONS = 5

    val deepLinkUriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI("*", "vacancy/#", ROUTE_LINK_VACANCY)
        addURI("*", "resume/#", ROUTE_LINK_RESUME)
        addURI("*", "messages/#", ROUTE_LINK_MESSAGES)
        addURI("*", "responses/#", ROUTE_LINK_RESPONSES)
        addURI("*", "subscription/#", ROUTE_LINK_SUBSCRIPTIONS)
    }
}

/** The numeric segments of the link's path, in order ("/vacancy/123" gives [123]). */
fun getUriParameterIds(uri: Uri): List<Int> = uri.pathSegments.mapNotNull { it.toIntOrNull() }

/** The link's query parameters by name; of a repeated name the first value. */
fun getUriQueryParams(uri: Uri): Map<String, String> =
    uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }

package ru.melrivel.app2.shared.applink

import android.net.Uri

/**
 * Data of a link that sets the search filter (region by the subdomain, filter by the query).
 *
 * @property uri - the link
 */
data class FilterLinkData(
    val uri: Uri
) : DeepLinkData()

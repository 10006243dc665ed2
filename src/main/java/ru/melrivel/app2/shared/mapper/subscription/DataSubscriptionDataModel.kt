package ru.melrivel.app2.shared.mapper.subscription

import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5Subscription

/**
 * The title is taken from the search query, and suggestParams is always null from this mapper.
 */
fun ApiV5Subscription.toDataModel(): DataSubscription {
    return DataSubscription(
        id = id,
        title = searchParams.query,
        isReceiveEmails = isReceiveEmails,
        suggestParams = null,
        filter = searchParams.toDataModel()
    )
}

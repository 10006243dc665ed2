/*
 * Maps a v5 subscription into the data model, with its criteria built from the search params by
 * the criteria mapper.
 */
package ru.melrivel.app2.shared.mapper.subscription

import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5Subscription

/**
 * The name is taken from the search query.
 */
fun ApiV5Subscription.toDataModel(): DataSubscription {
    // The email flag and new vacancy count are renamed here, not changed.
    return DataSubscription(
        id = id,
        name = searchParams.query,
        isMailSubscribe = isReceiveEmails,
        newVacanciesCount = newVacanciesQuantity,
        criteria = searchParams.toDataModel()
    )
}

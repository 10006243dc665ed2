/*
 * Maps a subscription to the data model, keeping only the query from its criteria and dropping
 * every other criteria field.
 */
package ru.melrivel.app2.components.models.subscription

import ru.melrivel.app2.components.network.apimodel.v3.subscription.ApiV3Subscription

fun ApiV3Subscription.toDataModel(): DataSubscription = DataSubscription(
    id = id,
    name = name,
    isMailSubscribe = isMailSubscribe,
    newVacanciesCount = newVacanciesCount,
    criteria = DataSubscriptionFilter(query = criteria.query)
)

/*
 * Maps a v3 subscription to DataNotifySubscription with just its id, and being internal it can be
 * called only from within this module, such as by the notification item converter.
 */
package ru.melrivel.app2.shared.mapper.notifications

import ru.melrivel.app2.components.models.notifications.DataNotifySubscription
import ru.melrivel.app2.components.network.apimodel.v3.response.notify.ApiV3Subscription

internal fun ApiV3Subscription.toDataModel(): DataNotifySubscription {
    return DataNotifySubscription(
            id = id
    )
}

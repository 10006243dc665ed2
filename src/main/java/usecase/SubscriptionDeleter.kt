/*
 * Wraps the id in the v5 delete request envelope and sends it through SubscriptionApi.
 */
package usecase

import app.network.api.SubscriptionApi
import io.reactivex.Completable
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5SubscriptionDeleteRequest

/**
 * Deletes a saved vacancy subscription.
 */
class SubscriptionDeleter(private val api: SubscriptionApi) {

    /**
     * Returns the API's Completable unchanged, with no added error handling.
     */
    fun delete(id: Long): Completable =
        api.deleteSubscription(BaseRequest(ApiV5SubscriptionDeleteRequest(id)))
}

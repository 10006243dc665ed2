/*
 * Clears the stored app token in one of two ways, chosen by the auth settings read from
 * configService on each call. When local storage is enabled, the "sber_id_app_token" key is
 * removed from the preferences of the access token provider's storage while holding that storage's
 * write lock. Otherwise no preferences are touched and a ClearAppTokenEvent is sent through the
 * event bus. Only accessTokenProvider, configService, eventBus and logger are kept as properties,
 * and the other service parameters are not stored.
 */
package app.session

import app.events.ClearAppTokenEvent
import app.secure.EventFlowHolder
import app.secure.LegacyStorage
import app.secure.SecurePrefsDependentProvider
import app.services.AggregateService
import app.services.CompositeService
import app.services.DelegateService
import app.services.ExtensionService
import app.services.ItemService
import app.services.ProviderService
import app.services.SimpleService
import app.settings2.ConfigHolder
import app.state3.StateCollector
import kotlin.concurrent.write

class BillingClient(
    inventoryService: ItemService,
    tokenService: DelegateService,
    purchaseService: CompositeService,
    val accessTokenProvider: ProviderService,
    verificationService: ExtensionService,
    restService: AggregateService,
    grpcService: SimpleService,
    val configService: StateCollector,
    val eventBus: LegacyStorage,
    val logger: LegacyStorage,
) {

    fun clearAppToken() {
        // The cast throws ClassCastException when combine holds anything other than a
        // ConfigHolder.
        val settings = (configService.combine as ConfigHolder).config
        // With local storage the token is removed from the preferences, otherwise an event is sent.
        if (settings.auth.localStorageEnabled) {
            // The write lock on repo.scope shuts out any reader or writer that uses the same lock
            // during the removal.
            val repo = accessTokenProvider.storage as SecurePrefsDependentProvider
            repo.scope.write {
                val preferences = repo.preferences
                // With no preferences, nothing is removed and no error is raised.
                if (preferences != null) {
                    val editor = preferences.edit()
                    editor.remove("sber_id_app_token").apply()
                    editor.apply()
                }
            }
        } else {
            // The cast throws when eventBus is not an EventFlowHolder.
            val event = ClearAppTokenEvent
            (eventBus as EventFlowHolder).sendEvent(event)
        }
    }
}

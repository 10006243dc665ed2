/*
 * Stores each emitted ClientProfile only when it differs from the current settings, and then
 * rebuilds the tracker's state from it.
 */
package app.clickstream2

import app.profile.ClientProfile
import kotlinx.coroutines.flow.FlowCollector

class ConfigFlowCollector(val tracker: NetworkConfig) : FlowCollector<Any?> {
    override suspend fun emit(v: Any?) {
        val profile = v as ClientProfile
        if (tracker.settings != profile) {
            tracker.settings = profile
            tracker.state = tracker.createState(profile)
        }
    }
}

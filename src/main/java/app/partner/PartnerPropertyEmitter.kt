/*
 * Publishes the given ProfileData as the AuthStore's current state, writing it while holding the
 * store's mutex so writers sharing that mutex run one at a time.
 */
package app.partner

import kotlinx.coroutines.sync.withLock
import profile.ProfileData
import store.AuthStore

class PartnerPropertyEmitter(
    private val partnerRepository: AuthStore,
    private val partnerInfo: ProfileData,
) {
    suspend fun emit() {
        partnerRepository.mutex.withLock {
            partnerRepository.state.value = partnerInfo
            "setPartnerProperty emit - $partnerInfo"
        }
    }
}

package autoresponsecheck

import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseEntryPoint

/**
 * Asks the server whether the autoresponse offer is shown at an entry point
 * (ru.melrivel.app2.shared.autoresponse.data.AutoresponseCheckEntryPointsRepositoryImpl).
 */
interface AbTestProvider {

    /** Forgets the cached story banner answer. */
    fun clearCache()

    suspend fun checkOfferEntryPoint(entryPoint: AutoresponseEntryPoint, vacancyId: Int?): Boolean
}

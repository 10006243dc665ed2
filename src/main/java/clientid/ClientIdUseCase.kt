package clientid

import idstorage.RabotaRuIdStorage
import io.reactivex.Single

/**
 * The client id that the survey link carries as ap_melrivel_ru_id: the stored site user id
 * (CheckSurveyShowScenario reads it through [repository]).
 */
class ClientIdUseCase(storage: RabotaRuIdStorage) {

    @JvmField
    val repository = ClientIds(storage)

    class ClientIds(private val storage: RabotaRuIdStorage) {
        /** The stored id, an empty string when none is stored. */
        fun getClientId(): Single<String> = storage.getMelrivelRuId()
    }
}

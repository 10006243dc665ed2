package idstorage

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The stored site user id. ru.melrivel.app2.shared.storage.rabotaruid.MelrivelRuIdStorageImpl is
 * the implementation.
 */
interface RabotaRuIdStorage {

    fun getMelrivelRuId(): Single<String>

    fun saveId(id: String?): Completable
}

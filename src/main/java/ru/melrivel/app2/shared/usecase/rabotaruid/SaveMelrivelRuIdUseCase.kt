/*
 * Saves a MelrivelRuId, which may be null, through MelrivelRuIdStorage and returns the storage's
 * Completable unchanged.
 */
package ru.melrivel.app2.shared.usecase.rabotaruid

import io.reactivex.Completable
import ru.melrivel.app2.shared.storage.rabotaruid.MelrivelRuIdStorage

class SaveMelrivelRuIdUseCase(
    private val melrivelRuIdStorageRepository: MelrivelRuIdStorage
) {

    operator fun invoke(melrivelRuId: String?): Completable {
        return melrivelRuIdStorageRepository.saveMelrivelRuId(melrivelRuId)
    }
}

/*
 * Reads the stored MelrivelRuId from MelrivelRuIdStorage as a Single whose value may be null.
 */
package ru.melrivel.app2.shared.usecase.rabotaruid

import io.reactivex.Single
import ru.melrivel.app2.shared.storage.rabotaruid.MelrivelRuIdStorage

class GetMelrivelRuIdUseCase(
    private val melrivelRuIdStorageRepository: MelrivelRuIdStorage
) {

    operator fun invoke(): Single<String?> {
        return melrivelRuIdStorageRepository.getMelrivelRuId()
    }
}

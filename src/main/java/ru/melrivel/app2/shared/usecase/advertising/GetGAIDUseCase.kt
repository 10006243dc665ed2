/*
 * Use case that exposes the repository's GAID lookup as a Single, adding no scheduling, caching or
 * error handling.
 */
package ru.melrivel.app2.shared.usecase.advertising

import io.reactivex.Single

import ru.melrivel.app2.shared.repository.advertising.AdvertisingRepository

class GetGAIDUseCase(
    private val advertisingRepository: AdvertisingRepository
) {

    operator fun invoke(): Single<String> {
        return advertisingRepository.getGAID()
    }
}

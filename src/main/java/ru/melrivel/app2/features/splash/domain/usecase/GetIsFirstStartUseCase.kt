/*
 * Returns the repository's first-start flag as it was read, then calls markNotFirstStart, so the
 * flag is cleared straight after the read.
 */
package ru.melrivel.app2.features.splash.domain.usecase

import ru.melrivel.app2.features.splash.domain.repository.SplashRepository

class GetIsFirstStartUseCase(
    private val splashRepository: SplashRepository
) {

    suspend operator fun invoke(): Boolean {
        return splashRepository.getIsFirstStart().also {
            splashRepository.markNotFirstStart()
        }
    }
}

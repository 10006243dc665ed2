/*
 * Reports the stored first-start flag and then marks the app as started, so the returned value
 * reflects the state before this call.
 */
package ru.melrivel.app2.shared.usecase.firststart

import io.reactivex.Single
import ru.melrivel.app2.shared.repository.firststart.FirstStartRepository
import ru.melrivel.app2.shared.usecase.base.BaseUseCase

class GetIsFirstStartUseCase(
    private val firstStartRepository: FirstStartRepository
) : BaseUseCase<Single<Boolean>> {

    override fun invoke(): Single<Boolean> {
        // The write completes before the read value is emitted, and an error in either step yields
        // false instead of an error.
        return firstStartRepository
            .isFirstStart()
            .flatMap { isFirstStart ->
                firstStartRepository.setFirstStart().toSingle { isFirstStart }
            }
            .onErrorReturn { false }
    }
}

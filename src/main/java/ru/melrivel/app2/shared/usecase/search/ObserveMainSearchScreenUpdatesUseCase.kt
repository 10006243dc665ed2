/*
 * Relays the repository's main search screen update stream, whose Unit emissions signal only that
 * an update happened and carry no data.
 */
package ru.melrivel.app2.shared.usecase.search

import io.reactivex.Observable
import ru.melrivel.app2.shared.repository.search.UpdateMainScreenSearchRepository

class ObserveMainSearchScreenUpdatesUseCase(private val updateMainScreenSearchRepository: UpdateMainScreenSearchRepository) {

    operator fun invoke(): Observable<Unit> = updateMainScreenSearchRepository.subscribeToMainScreenUpdates()
}

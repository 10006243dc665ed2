/*
 * Passes a draft id to the repository's convertDraft call and emits its integer result unchanged
 * through an Rx Single.
 */
package ru.melrivel.app2.shared.usecase.resume

import io.reactivex.Single
import ru.melrivel.app2.shared.repository.resume.ConvertEvleRenRepository

class ConvertEvleRenUseCase(
    private val convertEvleRenRepository: ConvertEvleRenRepository
) {

    operator fun invoke(draftId: Int): Single<Int> {
        return convertEvleRenRepository.convertDraft(draftId)
    }
}

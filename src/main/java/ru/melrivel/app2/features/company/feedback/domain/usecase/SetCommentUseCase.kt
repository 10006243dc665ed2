/*
 * Forwards the comment text to ZalneViaDataRepository.setComment, passing null through as it is.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class SetCommentUseCase(
    private val repository: ZalneViaDataRepository
) {
    /**
     * This is a plain, non-suspending call.
     */
    operator fun invoke(comment: String?) {
        repository.setComment(comment)
    }
}

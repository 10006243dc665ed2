/*
 * Saves a list of user tags through UserTagsRepository when a list is given.
 */
package ru.melrivel.app2.shared.usecase.usertags

import com.google.gson.JsonArray
import io.reactivex.Completable
import ru.melrivel.app2.shared.repository.usertags.UserTagsRepository

class SaveListUserTagsUseCase(
    private val userTagsRepository: UserTagsRepository
) {
    /**
     * A null array yields Completable.complete() without touching the repository, so callers can
     * chain the result without a null check.
     */
    operator fun invoke(array: JsonArray?): Completable {
        return array?.let {
            userTagsRepository.saveUserTagsList(array)
        } ?: Completable.complete()
    }
}

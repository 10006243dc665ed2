/*
 * Loads the user's tags from UserTagsRepository as a raw Gson JsonArray, with no mapping or
 * scheduling added.
 */
package ru.melrivel.app2.shared.usecase.usertags

import com.google.gson.JsonArray
import io.reactivex.Single
import ru.melrivel.app2.shared.repository.usertags.UserTagsRepository

class GetUserTagsUseCase(
    private val userTagsRepository: UserTagsRepository
) {
    operator fun invoke(): Single<JsonArray> = userTagsRepository.getUserTags()
}

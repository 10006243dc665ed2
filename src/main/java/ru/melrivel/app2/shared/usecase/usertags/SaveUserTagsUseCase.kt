/*
 * Turns a list of cookie settings into a Gson JSON array and saves it through the user tags
 * repository, returning the repository's Completable unchanged.
 */
package ru.melrivel.app2.shared.usecase.usertags

import com.google.gson.Gson
import io.reactivex.Completable
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SettingsCookies
import ru.melrivel.app2.shared.repository.usertags.UserTagsRepository
import ru.melrivel.app2.shared.usecase.base.BaseUseCaseWithParam

class SaveUserTagsUseCase(
    private val userTagsRepository: UserTagsRepository
) : BaseUseCaseWithParam<Completable, List<ApiV4SettingsCookies>> {
    override fun invoke(item: List<ApiV4SettingsCookies>): Completable {
        // A List serialises to a JSON array, so asJsonArray fits here; an empty list gives an
        // empty array, and a new Gson is built on each call.
        return userTagsRepository.saveUserTagsList(Gson().toJsonTree(item).asJsonArray)
    }
}

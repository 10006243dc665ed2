/*
 * Sends user tags as a service of type AB_TEST. sendUserTags runs a send block synchronously under
 * runBlocking, so the calling thread waits until it ends. On failure, an exception handler resets
 * userTags from requestData and reprocesses the tags.
 */
package app.usertag

import com.google.gson.f_2
import com.google.gson.i_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.runBlocking
import ru.melrivel.android.abtest.models.ServiceType
import ru.melrivel.android.abtest.service.usertag.UserTagService
import ru.melrivel.android.abtest.service.usertag.models.UserTagRequestData
import service.BaseService
import tags.TagsHolder

class UserTagRequest(list: ArrayList<UserTag>?) : BaseService(), UserTagProvider {

    companion object {
        /**
         * Returns null instead of throwing when any step of reading the name field fails.
         */
        fun parseName(
            service: UserTagRequest,
            element: i_2
        ): String? {
            return runCatching {
                element.a().g("name").e()
            }.getOrNull()
        }
    }

    /**
     * Must be assigned before any failure is handled, because the exception handler reads
     * requestData.userTags.
     */
    override lateinit var requestData: UserTagRequestData

    override var name: String? = null
        private set

    override val serviceType: ServiceType
        get() = ServiceType.AB_TEST

    val requestHandler = TagsHolder(scheduleTime, list)

    override var userTags: f_2 = f_2()

    override fun sendUserTags(tagsList: ArrayList<UserTag>?) {
        // A new handler and send block are built on every call, each bound to the given list.
        val requestHandler = UserTagExceptionHandler(this, tagsList)
        val sendRequest = UserTagService.SendTagsBlock(this, tagsList, null)
        try {
            runBlocking(requestHandler, sendRequest)
        } catch (e: Throwable) {
            // Looks up the handler by its CoroutineExceptionHandler key; if none is found, the
            // original error is rethrown unchanged.
            requestHandler[CoroutineExceptionHandler]?.handleException(requestHandler, e) ?: throw e
        }
    }
}

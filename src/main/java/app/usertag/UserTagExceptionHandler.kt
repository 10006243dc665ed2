/*
 * Acts as a coroutine context element registered under the CoroutineExceptionHandler key. When a
 * failure reaches it, it resets the request's userTags. It then passes this handler's own tag list
 * to processTags, with a TagsCallback bound to the same request.
 */
package app.usertag

import com.google.gson.f_2
import coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.melrivel.android.abtest.service.usertag.UserTagService

class UserTagExceptionHandler(
    private val request: UserTagRequest,
    private val tags: ArrayList<UserTag>?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Falls back to the tags of the request data, then rethrows
        request.userTags = request.requestData.userTags ?: f_2()
        request.processTags(tags, UserTagService.TagsCallback(request))
        throw exception
    }
}

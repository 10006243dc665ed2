/*
 * Implements AsyncTextSource by asking the API to import a resume, either from a link or from file
 * text, and giving back the new resume's id. Both imports wrap the payload in ApiV4BaseRequest and
 * return null whenever the response is not marked as succeeded.
 */
package ru.melrivel.app2.features.resume.imported.data.repository

import app.resume.api.ElbeTraApi
import app.importapi.ApiV4ImportFromFileRequest
import app.importapi.ApiV4ImportFromUrlRequest
import app.text2.AsyncTextSource
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest

class ImportResumeRepositoryImpl(
    private val api: ElbeTraApi
) : AsyncTextSource {
    /** The contract's names for the two imports: the link text, then the file's Base64 text. */
    override suspend fun requestText(text: String?): Any? = importFromUrl(text.orEmpty())
    /**
     * A null argument is sent as an empty string rather than rejected.
     */
    override suspend fun sendText(feedbackScreenType: String?): Any? = importFromFile(feedbackScreenType.orEmpty())

    suspend fun importFromUrl(url: String): Int? {
        val response = api.importFromUrl(ApiV4BaseRequest(ApiV4ImportFromUrlRequest(url))).response

        return if (response.isSucceed) response.resumeId else null
    }

    suspend fun importFromFile(file: String): Int? {
        val response = api.importFromFile(ApiV4BaseRequest(ApiV4ImportFromFileRequest(file))).response

        return if (response.isSucceed) response.resumeId else null
    }
}

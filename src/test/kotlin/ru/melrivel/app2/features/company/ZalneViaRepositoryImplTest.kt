/*
 * Checks that ZalneViaRepositoryImpl.createFeedback maps a DataFeedback onto the v4 request's JSON
 * field names. A fake ApiV4ZalneVia captures the request it is given, and its rating-category call
 * fails if anything uses it. The captured request is serialised with a plain Gson, and the fields
 * of its "request" object are read by name. The test therefore depends on the request classes'
 * serialised names as well as the mapping.
 */
package ru.melrivel.app2.features.company

import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.network.apimodel.v4.company.rating.ApiV4CompanyRatingCategoryRequest
import ru.melrivel.app2.components.network.apimodel.v4.company.rating.ApiV4CompanyRatingCategoryResponse
import ru.melrivel.app2.components.network.apimodel.v4.feedback.ApiV4CreateFeedbackRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.service.ApiV4ZalneVia
import ru.melrivel.app2.features.company.feedback.data.repository.ZalneViaRepositoryImpl
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction
import ru.melrivel.app2.features.company.feedback.domain.entity.DataFeedback
import ru.melrivel.app2.features.company.feedback.domain.entity.DataFeedbackRating

class ZalneViaRepositoryImplTest {

    @Test
    fun `createFeedback sends company, profession, ratings, work status and texts under their api names`() = runBlocking {
        // If createFeedback never calls the api, this stays null. Gson then writes "null", and
        // asJsonObject throws, so the test fails.
        var sent: ApiV4BaseRequest<ApiV4CreateFeedbackRequest>? = null
        val api = object : ApiV4ZalneVia {
            override suspend fun getCompanyRatingCategories(
                request: ApiV4BaseRequest<ApiV4CompanyRatingCategoryRequest>
            ): ApiV4BaseResponse<ApiV4CompanyRatingCategoryResponse> = error("not used")

            override suspend fun createFeedback(request: ApiV4BaseRequest<ApiV4CreateFeedbackRequest>) {
                sent = request
            }
        }

        // Positional arguments: company 7, profession 12, one rating (category 3, value 5),
        // WORK_NOW, then three texts. The assertions below show which text goes to which field.
        ZalneViaRepositoryImpl(api).createFeedback(
            DataFeedback(7, 12, listOf(DataFeedbackRating(3, 5)), CompanyInteraction.WORK_NOW, "pros", "cons", "text")
        )

        val body = JsonParser.parseString(Gson().toJson(sent)).asJsonObject.getAsJsonObject("request")
        assertEquals(7, body["company_id"].asInt)
        assertEquals(12, body["profession_id"].asInt)
        assertEquals(3, body["ratings"].asJsonArray[0].asJsonObject["category_id"].asInt)
        assertEquals(5, body["ratings"].asJsonArray[0].asJsonObject["value"].asInt)
        // The WORK_NOW interaction is expected to be sent as the string "working".
        assertEquals("working", body["work_status"].asString)
        assertEquals("pros", body["comment_positive"].asString)
        assertEquals("cons", body["comment_negative"].asString)
        assertEquals("text", body["comment_main"].asString)
    }
}

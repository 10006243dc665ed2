/*
 * Declares the chat calls as Retrofit suspend functions: read messages, mark a message read and
 * send one. They use the ApiV4BaseRequest/ApiV4BaseResponse envelope rather than
 * BaseRequest/BaseResponse. All three are POSTs under me/response/ marked Auth2(required = true).
 */
package app.network.api

import auth.Auth2
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v4.chat.ApiV4ChatMessage
import ru.melrivel.app2.components.network.apimodel.v4.chat.ApiV4ChatRequest
import ru.melrivel.app2.components.network.apimodel.v4.chat.ApiV4ChatResponse
import ru.melrivel.app2.components.network.apimodel.v4.chat.ApiV4ReadMessageRequest
import ru.melrivel.app2.components.network.apimodel.v4.chat.ApiV4SendMessageRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse

/**
 * Return shapes differ: markMessageRead declares no return value, so its caller sees only a normal
 * return or a thrown exception.
 */
interface ChatApi {

    /**
     * The result is the whole ApiV4ChatResponse inside the envelope.
     */
    @Auth2(required = true)
    @POST("me/response/messages.json")
    suspend fun getChatMessages(
        @Body request: ApiV4BaseRequest<ApiV4ChatRequest>
    ): ApiV4BaseResponse<ApiV4ChatResponse>

    /**
     * Чтение сообщения
     */
    @Auth2(required = true)
    @POST("me/response/message/read.json")
    suspend fun markMessageRead(
        @Body request: ApiV4BaseRequest<ApiV4ReadMessageRequest>
    )

    /**
     * Отправка сообщения
     */
    @Auth2(required = true)
    @POST("me/response/message/send.json")
    suspend fun sendMessage(
        @Body request: ApiV4BaseRequest<ApiV4SendMessageRequest>
    ): ApiV4BaseResponse<ApiV4ChatMessage>
}

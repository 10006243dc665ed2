/*
 * Chat message body tied to a resume id; message_text may be null.
 */
package ru.melrivel.app2.components.network.model.v3.request

import com.google.gson.annotations.SerializedName

class ApiV3PostChatMessageRequest(

    @SerializedName("resume_id")
    val cvId: Int,
    @SerializedName("message_text")
    val message: String?
)

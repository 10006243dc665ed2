/*
 * Gson model of one received chat message; each property reads the snake_case JSON key named in
 * its annotation.
 */
package ru.melrivel.app2.components.network.apimodel.v4.chat

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings; names, text and times may be null, while id, authorId and both
 * flags cannot.
 */
data class ApiV4ChatMessage(
    @SerializedName("id") val id: Int,
    @SerializedName("author_id") val authorId: Int,
    @SerializedName("sent_at") val sentAt: String?,
    @SerializedName("author_name") val authorName: String?,
    @SerializedName("author_surname") val authorSurname: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("is_employer_message") val isEmployerMessage: Boolean,
    @SerializedName("is_new_message") val isNewMessage: Boolean,
    @SerializedName("updated_at") val updatedAt: String?,
)

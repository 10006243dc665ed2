package ru.melrivel.app2.components.network.apimodel.v4.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * Annotation values are the wire field names; renaming a property is safe, changing a string
 * breaks mapping. Timestamps stay raw strings and may be null.
 */
data class ApiV4ChatMessage(
    @b_2("id") val id: Int,
    @b_2("author_id") val authorId: Int,
    @b_2("sent_at") val sentAt: String?,
    @b_2("author_name") val authorName: String?,
    @b_2("author_surname") val authorSurname: String?,
    @b_2("text") val text: String?,
    @b_2("is_employer_message") val isEmployerMessage: Boolean,
    @b_2("is_new_message") val isNewMessage: Boolean,
    @b_2("updated_at") val updatedAt: String?,
)

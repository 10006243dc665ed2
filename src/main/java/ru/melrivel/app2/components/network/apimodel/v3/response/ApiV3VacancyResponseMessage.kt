package ru.melrivel.app2.components.network.apimodel.v3.response

/**
 * sendDate and the ids are Long, so large values do not overflow Int; isEmployerMessage false
 * means the candidate sent it.
 */
data class ApiV3VacancyResponseMessage(
    /** Флаг сообщения от работодателя (иначе от соискателя) */
    val isEmployerMessage: Boolean,

    /** Содержимое отправленного сообщения */
    val messageText: String,

    /** Уникальный идентификатор резюме */
    val resumeId: Long,

    /** Дата-время отправки сообщения */
    val sendDate: Long,

    /** Уникальный идентификатор отправителя сообщения */
    val senderPersonId: Long
)

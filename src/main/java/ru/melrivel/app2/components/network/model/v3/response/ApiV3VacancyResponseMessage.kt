package ru.melrivel.app2.components.network.model.v3.response

/**
 * One message in a vacancy response thread. The sender and recipient delete flags are kept
 * separately, one per side.
 */
data class ApiV3VacancyResponseMessage(
    val companyId: Long?,
    val isDeletedByRecipient: Boolean,
    val isDeletedBySender: Boolean,
    //  Письмо от работодателя или соискателя
    val isEmployerMessage: Boolean,
    // Новое ли письмо
    val isNewMessage: Boolean,
    val messageText: String,
    val recipientPersonId: Long,
    val resumeId: Long,
    // Дата отправления в формате timestamp
    val sendDate: Long,
    val senderPersonId: Long,
    val themeName: String?,
    val vacancyId: Long
)

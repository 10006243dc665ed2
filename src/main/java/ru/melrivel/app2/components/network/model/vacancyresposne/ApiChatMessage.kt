/*
 * Holds one chat message linked to a resume, a vacancy and a company, with sender and recipient
 * person ids. It keeps separate delete flags for the sender and the recipient.
 */
package ru.melrivel.app2.components.network.model.vacancyresposne

data class ApiChatMessage(
    val sendDate: Long,
    val themeName: String,
    val messageText: String,
    val isEmployerMessage: Boolean,
    val resumeId: Long,
    val vacancyId: Long,
    val isDeletedBySender: Boolean,
    val isDeletedByRecipient: Boolean,
    val companyId: Long,
    val recipientPersonId: Long,
    val senderPersonId: Long
)

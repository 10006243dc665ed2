/*
 * Holds one chat message of a vacancy response in the data layer; every field is nullable and
 * mutable, so a missing value stays null.
 */
package ru.melrivel.app2.components.models.vacancyresponse

data class DataChatMessage(
    var sendDate: Long?,
    var themeName: String?,
    var messageText: String?,
    var isEmployerMessage: Boolean?,
    var resumeId: Long?,
    var vacancyId: Long?,
    var isDeletedBySender: Boolean?,
    var isDeletedByRecipient: Boolean?,
    var companyId: Long?,
    var recipientPersonId: Long?,
    var senderPersonId: Long?,
)

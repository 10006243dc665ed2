/*
 * Models a respond for the app and derives a display status for it. The mapper turns an
 * ApiV3Respond into a DataRespond, defaulting hasNew to false and mapping the nested vacancy.
 * Building the DataRespond then runs getRespondsStatus once to fill respondStatus from the raw
 * status fields.
 */
package ru.melrivel.app2.components.models.responds

import ru.melrivel.app2.components.models.DataResponseVacancy
import ru.melrivel.app2.components.models.responds.DataRespond.Status
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.model.v4.responds.ApiV3Respond

data class DataRespond(
    val resumeId: Long,
    val vacancyId: Long,
    val responseId: Long,
    val vacancyStatus: Boolean?,
    val responsestatus: Int?,
    val interviewDate: String?,
    val messagesCount: Int?,
    val messageText: String?,
    val messageAuthorName: String?,
    val status: Int?,
    val vacancy: DataResponseVacancy?,
    val isStarred: Boolean?,
    val hasNew: Boolean,
    val isOutdoing: Boolean?,
    val lastUpdateDate: String?,
    val statusString: String?,
    var isWasShowed: Boolean = false
) {

    /**
     * Computed once in the constructor, so it stays fixed for each instance and copy() recomputes
     * it. A null vacancyStatus counts as false, which always yields Archived.
     */
    val respondStatus =
        getRespondsStatus(vacancyStatus ?: false, messageAuthorName, responsestatus, status, statusString)

    enum class Status {
        NoViewed,
        Viewed,
        Invited,
        Rejected,
        Archived,
        Deleted,
        Hidden
    }
}

// Derives the display status of a respond from its raw status fields.
fun getRespondsStatus(
    vacancyStatus: Boolean,
    messageAuthorName: String?,
    responsestatus: Int?,
    status: Int?,
    statusString: String?
): Status =
    if (!vacancyStatus) {
        when (responsestatus) {
            0 -> Status.Archived
            else -> Status.Archived
        }
    } else if (messageAuthorName == "вакансия удалена") {
        Status.Deleted
    } else {
        when (responsestatus) {
            1 -> Status.Invited
            2 -> Status.Rejected
            else -> when (status) {
                1 -> Status.Viewed
                else -> when (responsestatus) {
                    // Reached when responsestatus is 0 and status is not 1. A statusString of
                    // "Отправлено" gives Hidden, and any other or null value gives Viewed. A null
                    // responsestatus falls to the else branch and gives Hidden.
                    0 -> {
                        if (statusString == "Отправлено") {
                            Status.Hidden
                        } else {
                            Status.Viewed
                        }
                    }

                    else -> {
                        Status.Hidden
                    }
                }

            }

        }
    }

/**
 * isWasShowed is not passed here, so it starts false.
 */
fun ApiV3Respond.toDataModel() =
    DataRespond(
        resumeId = resumeId,
        vacancyId = vacancyId,
        responseId = responseId,
        responsestatus = responsestatus,
        vacancyStatus = vacancyStatus,
        interviewDate = interviewDate,
        messagesCount = messagesCount,
        messageText = messageText,
        messageAuthorName = messageAuthorName,
        status = status,
        vacancy = vacancy?.toDataModel(),
        isStarred = isStarred,
        hasNew = hasNew ?: false,
        isOutdoing = isOutdoing,
        lastUpdateDate = lastUpdateDate,
        statusString = statusString
    )

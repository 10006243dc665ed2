/*
 * Holds a vacancy response's fields as read-only values; as a data class it gets value-based
 * equals, hashCode, toString and copy.
 */
package ru.melrivel.app2.components.network.model.v3.response

/**
 * interviewDate and messageUserPic are typed Any?, so they accept null or a value of any type;
 * archive and isArchive are independent fields.
 */
data class ApiV3VacancyResponseAdditionalInfo(

    val archive: Boolean,

    val canVacancyFavourite: Boolean,

    val companyFirstBranchName: String,

    val companyId: Int,

    val companyName: String,

    val companyUrl: String,

    val hasNewEmployer: Boolean,

    val hasNewWorker: Boolean,

    val interviewDate: Any?,

    val isArchive: Boolean,

    val isFavourite: Boolean,

    val lastDate: Int,

    val lastDateString: String,

    val messageAuthorIsEmployer: Boolean,

    val messageAuthorName: String,

    val messageText: String,

    val messageUserPic: Any?,

    val messagesCount: Int,

    val responseId: Int,

    val responseStatus: Int,

    val resumeId: Int,

    val salaryString: String,

    val sendByEmployer: Boolean,

    val status: Int,

    val twigStringStatusForWorker: String,

    val vacancyId: Int,

    val vacancyName: String,

    val vacancyPublishStatus: Boolean,

    val vacancyStatus: Int
)

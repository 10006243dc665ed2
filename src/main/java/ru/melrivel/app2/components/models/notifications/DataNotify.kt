/*
 * Carries one notification: its type, message, two timestamps and optional nested resume, vacancy,
 * response or subscription details. Later changes to time or fromTime do not update timeSummary,
 * but copy() builds a new instance and computes it again.
 */
package ru.melrivel.app2.components.models.notifications

data class DataNotify(
        var type: String? = null,
        var message: String? = null,
        var fromTime: Long? = null,
        var time: Long? = null,
        var resume: DataNotifyResume? = null,
        var vacancy: DataNotifyVacancy? = null,
        var response: DataNotifyResponse? = null,
        var subscription: DataNotifySubscription? = null
) {

    // Fixed at construction: time if set, otherwise fromTime
    val timeSummary: Long? = time ?: fromTime

}

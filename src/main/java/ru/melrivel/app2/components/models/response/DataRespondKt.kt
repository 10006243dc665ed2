/*
 * Maps a response's raw fields to a DataRespond.Status, exposed to Java through the DataRespondKt
 * class. For an active vacancy, a fixed author-name text yields Deleted first, and then the codes
 * are tested in order; an inactive vacancy yields Archived whatever responsestatus holds.
 */
@file:JvmName("DataRespondKt")

package ru.melrivel.app2.components.models.response

fun getRespondsStatus(
    vacancyStatus: Boolean,
    messageAuthorName: String?,
    responsestatus: Int?,
    status: Int?,
    statusString: String?
): DataRespond.Status =
    if (vacancyStatus) {
        if ("\u0432\u0430\u043a\u0430\u043d\u0441\u0438\u044f \u0443\u0434\u0430\u043b\u0435\u043d\u0430" == messageAuthorName) {
            DataRespond.Status.Deleted
        } else {
            // Order matters: responsestatus 1 or 2 beats status, so responsestatus 2 with status 1
            // gives Rejected.
            when {
                responsestatus == 1 -> DataRespond.Status.Invited
                responsestatus == 2 -> DataRespond.Status.Rejected
                status == 1 -> DataRespond.Status.Viewed
                // A null responsestatus also passes this test, so the statusString check is
                // reached only when responsestatus is exactly 0.
                responsestatus != 0 -> DataRespond.Status.Hidden
                "\u041e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e" == statusString -> DataRespond.Status.Hidden
                else -> DataRespond.Status.Viewed
            }
        }
    } else {
        if (responsestatus == 0) {
            DataRespond.Status.Archived
        } else {
            DataRespond.Status.Archived
        }
    }

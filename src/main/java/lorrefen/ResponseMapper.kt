/*
 * Converts an API response into the DataRespond model and flattens its vacancy fields; every
 * vacancy field becomes null when the vacancy is absent.
 */
package lorrefen

import androidx.lifecycle.u_2
import io.sentry.config.b_2
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.models.response.DataResponseVacancy
import ru.melrivel.app2.components.network.apimodel.v4.responses.response.ApiV4Response
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

fun ApiV4Response.toDataRespond(): DataRespond = DataRespond(
    id = id,
    vacancy = DataResponseVacancy(
        company = vacancy?.company?.let { u_2.B(it) },
        title = vacancy?.title,
        salaryFrom = vacancy?.salary?.from,
        salaryTo = vacancy?.salary?.to,
        id = vacancy?.id
    ),
    isNew = hasNew,
    date = lastModifiedAt ?: createdAt,
    status = when {
        // Vacancy state is checked first, in order. A deleted, archived or unpublished vacancy, or
        // a missing status, decides the result whatever the response status is. For example, an
        // ARCHIVED vacancy with an INTERVIEW response gives Archived. Only a vacancy with some
        // other status falls through to the response checks, where unmatched values give Hidden.
        vacancy?.status == ApiV4Vacancy.Status.DELETED -> DataRespond.Status.Deleted
        vacancy?.status == ApiV4Vacancy.Status.ARCHIVED -> DataRespond.Status.Archived
        vacancy?.status == ApiV4Vacancy.Status.UNPUBLISHED -> DataRespond.Status.Archived
        vacancy?.status == null -> DataRespond.Status.Deleted
        status == ApiV4Response.Status.INCOMING -> DataRespond.Status.Viewed
        status == ApiV4Response.Status.INTERVIEW -> DataRespond.Status.Invited
        status == ApiV4Response.Status.REJECTED -> DataRespond.Status.Rejected
        else -> DataRespond.Status.Hidden
    },
    autoresponse = isAutoresponse,
    resume = resume?.let { b_2.I(it) },
    false,
    lastModifiedAt = lastModifiedAt
)

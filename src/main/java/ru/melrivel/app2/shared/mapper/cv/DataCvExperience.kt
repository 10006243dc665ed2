/*
 * Converts a CV experience entry into the API v4 resume experience request.
 */
package ru.melrivel.app2.shared.mapper.cv

import java.util.Date
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience

internal fun DataCvExperience.toApiV4Model(): ApiV4ResumeExperience {
    return ApiV4ResumeExperience(
        startedAt = startedAt?.toLong()?.let { DateFormatter.formatJavaDate(Date(it), "yyyy-MM-dd") },
        finishedAt = finishedAt?.toLong()?.let { DateFormatter.formatJavaDate(Date(it), "yyyy-MM-dd") },
        companyName = companyName,
        position = position,
        city = city,
        comment = comment.orEmpty()
    )
}

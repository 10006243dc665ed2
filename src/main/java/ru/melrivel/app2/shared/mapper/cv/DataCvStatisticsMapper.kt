/*
 * Converts the v5 resume statistics API model into DataCvStatistics, copying the counters and
 * query directly. Filters and location go through their own converters and stay null when absent.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.models.cv.DataCvStatistics
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatistics
import ru.melrivel.app2.shared.mapper.search.toDataSearchLocation

fun ApiV5ResumeStatistics.toDataCvStatistics() = DataCvStatistics(
    id = this.id,
    views = this.views,
    viewsNew = this.viewsNew,
    responses = this.responses,
    responsesNew = this.responsesNew,
    vacancies = this.vacancies,
    vacanciesNew = this.vacanciesNew,
    filters = this.filters?.toDataCvStatisticsFilter(),
    location = this.location?.toDataSearchLocation(),
    query = this.query
)

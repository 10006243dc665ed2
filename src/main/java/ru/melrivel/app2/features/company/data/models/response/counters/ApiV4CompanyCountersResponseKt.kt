/*
 * Converts the counters DTO into the domain CompanyCounters.
 */
@file:JvmName("ApiV4CompanyCountersResponseKt")

package ru.melrivel.app2.features.company.data.models.response.counters

import ru.melrivel.app2.features.company.domain.entity.counters.CompanyCounters

fun ApiV4CompanyCountersResponse.toEntity(): CompanyCounters {
    // Arguments are passed by position, so their order must match the CompanyCounters constructor.
    return CompanyCounters(commonRating, feedbacksCount, salaryFeedbacksCount, vacanciesCount)
}

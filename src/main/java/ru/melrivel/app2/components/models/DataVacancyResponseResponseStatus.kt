/*
 * Holds the display name of a response status together with its parsed ResponseStatus, built from
 * the v3 API status.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3VacancyResponseResponseStatus

/**
 * Статус отклика
 * @see ApiV3VacancyResponseResponseStatus
 */
class DataVacancyResponseResponseStatus(
        val name: String,
        val status: ResponseStatus?
)


/**
 * A null API status leaves status null; otherwise the lookup by name is done by
 * ResponseStatus.getStatusByName.
 */
fun ApiV3VacancyResponseResponseStatus.toDataModel() = DataVacancyResponseResponseStatus(
        name = this.name,
        status = this.status?.let { ResponseStatus.getStatusByName(it) }
)

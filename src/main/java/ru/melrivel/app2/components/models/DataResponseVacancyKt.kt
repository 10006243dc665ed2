/*
 * Maps an API v3 vacancy response to the vacancy model, copying fields directly and converting the
 * company only when it is present.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3ResponseVacancy

fun ApiV3ResponseVacancy.toDataModel(): DataResponseVacancy {
    return DataResponseVacancy(
        company = company?.toDataModel(),
        customPosition = customPosition,
        id = id,
        salaryFrom = salaryFrom,
        salaryTo = salaryTo,
    )
}

/*
 * Maps an API subscribe response to the app model by copying its success flag.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterSubscribeResponse

fun ApiV4EmploymentCenterSubscribeResponse.toDataModel(): DataEmploymentCenterSubscribe {
    return DataEmploymentCenterSubscribe(success)
}

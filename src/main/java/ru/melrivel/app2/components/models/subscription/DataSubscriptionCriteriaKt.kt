/*
 * Converts network subscription criteria into the data-layer criteria by copying the plain fields
 * as they are and converting each metro station with its own mapper.
 */
package ru.melrivel.app2.components.models.subscription

import ru.melrivel.app2.components.models.filter.metrostation.toDataModel
import ru.melrivel.app2.components.network.model.v3.subscription.ApiV3Subscription

fun ApiV3Subscription.Criteria.toDataModel(): DataSubscriptionCriteria = DataSubscriptionCriteria(
    query = query,
    salary = salary,
    regionList = regionList,
    operatingSchedule = operatingSchedule,
    experience = experience,
    metroList = metroList?.map { it.toDataModel() }
)

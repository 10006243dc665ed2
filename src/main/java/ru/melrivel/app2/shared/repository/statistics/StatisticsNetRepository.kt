/*
 * Fetches statistics from the v4 cloud service and maps the inner response of the reply to the
 * app's Statistics model.
 */
package ru.melrivel.app2.shared.repository.statistics

import io.reactivex.Single
import ru.melrivel.app2.components.models.statistics.Statistics
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.shared.mapper.statistics.toDataModel

class StatisticsNetRepository(
    val api: ApiV4CloudService
) :
    StatisticsRepository {

    override fun statistics(): Single<Statistics> {
        return this.api.statistics()
                .map { it.response.toDataModel() }
    }
}

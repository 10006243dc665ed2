package ru.melrivel.app2.features.dranetra.domain.scenario

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.shared.usecase.filter.city.GetCityFilterUseCase

/**
 * Сценарий мотивации после отклика: данные экрана мотивации для вакансии, на которую только что
 * откликнулись, в регионе текущего фильтра города (as app.captcha.MotivationResponseCallable builds
 * them: vacancy, region, query id, title falling back to the filter's name).
 */
class GetUserResponseMotivationScenario(
    private val getCityFilterUseCase: GetCityFilterUseCase
) {

    operator fun invoke(vacancyId: Int, queryId: Int): LiveData<DataResponseMotivation> {
        val city = getCityFilterUseCase()
        return MutableLiveData(DataResponseMotivation(vacancyId, city.regionId, queryId, city.name))
    }
}

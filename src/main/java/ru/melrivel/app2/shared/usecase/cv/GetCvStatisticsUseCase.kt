package ru.melrivel.app2.shared.usecase.cv

import ru.melrivel.app2.shared.mapper.cv.toDataCvStatistics
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatistics
import ru.melrivel.app2.shared.repository.cv.CvRepository
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsRequest
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsResponse

class GetCvStatisticsUseCase(
    private val repository: CvRepository,
) {
    /**
     * Sends all ids in one statistics request and converts each returned statistics entry through
     * ApiV5ResumeStatistics::toDataCvStatistics, keeping the order of the response.
     */
    operator fun invoke(ids: List<Int>) =
        repository
            .getCvsStatistics(ApiV5ResumeStatisticsRequest(ids))
            .map { result: BaseResponse<ApiV5ResumeStatisticsResponse> ->
                result.response.statistics.map(ApiV5ResumeStatistics::toDataCvStatistics)
            }
}

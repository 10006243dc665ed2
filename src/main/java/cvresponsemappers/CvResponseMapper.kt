/*
 * Chains a second call after a response is sent: the send result only marks that the send is done,
 * and what flows on is the response state of the vacancy id fixed at construction.
 */
package cvresponsemappers

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Optional
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseResponse
import ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment.VacancyRespondCvFragmentViewModelImpl

/**
 * After the response is sent, loads the vacancy's response state so the view model can cache it.
 */
class CvResponseMapper(
    private val viewModel: VacancyRespondCvFragmentViewModelImpl,
    private val vacancyId: Int
) : Function<ApiV3BaseResponse<ApiV3VacancyResponseResponse>, SingleSource<Optional<DataSearchResponse>>> {

    /**
     * The incoming response body is not read; the result is simply the use case's Single for
     * vacancyId, so this call's outcome depends only on that lookup.
     */
    override fun apply(response: ApiV3BaseResponse<ApiV3VacancyResponseResponse>): SingleSource<Optional<DataSearchResponse>> =
        viewModel.vacancyUseCase.getVacancyResponse(vacancyId)
}

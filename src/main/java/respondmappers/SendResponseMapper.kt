package respondmappers

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Optional
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseResponse
import ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment.VacancyRespondCvFragmentViewModelImpl

/**
 * Sends the response to the vacancy with the chosen CV (the selected index in the view model's CV
 * list) and the cover letter.
 */
class SendResponseMapper(
    private val viewModel: VacancyRespondCvFragmentViewModelImpl,
    private val vacancyId: Int,
    private val coverLetter: String
) : Function<Optional<DataApiV3Token>, SingleSource<ApiV3BaseResponse<ApiV3VacancyResponseResponse>>> {

    override fun apply(token: Optional<DataApiV3Token>): SingleSource<ApiV3BaseResponse<ApiV3VacancyResponseResponse>> =
        viewModel.vacancyUseCase.respondWithCv(
            vacancyId,
            viewModel.getCvs().value!![viewModel.getSelectedCv()].id,
            coverLetter
        )
}

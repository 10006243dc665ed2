package screenhandlers

import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment.VacancyRespondCvFragmentViewModelImpl

/**
 * A failed token or user id load hides both auth states and shows the API error, if it is one.
 */
class TokenErrorHandler(
    private val viewModel: VacancyRespondCvFragmentViewModelImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.isLoading().value = false
        viewModel.isAuthenticated().value = false
        viewModel.isNotAuthenticated().value = false
        ApiErrorProcessor.extractV3Error(error)?.let { apiError ->
            viewModel.apiV3Error.value = apiError
        }
    }
}

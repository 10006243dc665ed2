package screenhandlers

import java.util.Optional
import ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment.VacancyRespondCvFragmentViewModelImpl

/**
 * A signed-in user (a token was loaded) is shown the CV choice and the CVs are loaded; a guest is
 * shown the sign-in state.
 */
class TokenSuccessHandler(
    private val viewModel: VacancyRespondCvFragmentViewModelImpl
) : (Optional<String>) -> Unit {

    override fun invoke(userId: Optional<String>) {
        if (viewModel.getAccessToken() != null) {
            viewModel.userId = userId.get()
            viewModel.isAuthenticated().value = true
            viewModel.isNotAuthenticated().value = false
            viewModel.getCvs_2()
        } else {
            viewModel.isLoading().value = false
            viewModel.isAuthenticated().value = false
            viewModel.isNotAuthenticated().value = true
        }
    }
}

package screenmappers

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Optional
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.utils.extensions.getValue
import ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment.VacancyRespondCvFragmentViewModelImpl

/**
 * Step of the respond-with-CV screen's start: keeps the stored v3 token on the view model (null for a
 * guest) and goes on to the stored user id.
 */
class NpsEnabledMapper(
    private val viewModel: VacancyRespondCvFragmentViewModelImpl
) : Function<Optional<DataApiV3Token>, SingleSource<Optional<String>>> {

    override fun apply(token: Optional<DataApiV3Token>): SingleSource<Optional<String>> {
        viewModel.setAccessToken(token.getValue())
        return viewModel.authStorageUseCase.loadUserId()
    }
}

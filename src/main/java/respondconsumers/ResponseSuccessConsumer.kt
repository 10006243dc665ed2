/*
 * Rx consumer for a successful vacancy response that only increments the user's response count
 * through the view model.
 */
package respondconsumers

import io.reactivex.functions.Consumer
import java.util.Optional
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment.VacancyRespondCvFragmentViewModelImpl

/**
 * Counts a sent response for the user.
 */
class ResponseSuccessConsumer(
    private val viewModel: VacancyRespondCvFragmentViewModelImpl
) : Consumer<Optional<DataSearchResponse>> {

    /**
     * The Optional's content is never read, so an empty result is counted too.
     */
    override fun accept(response: Optional<DataSearchResponse>) {
        viewModel.increaseUserResponseCountScenario()
    }
}

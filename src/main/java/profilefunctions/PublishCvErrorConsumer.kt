package profilefunctions

import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentViewModelImpl

/**
 * A failed publication of a resume: the error goes to the screen, a v3 API error as well.
 */
class PublishCvErrorConsumer(private val viewModel: ProfileFragmentViewModelImpl) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.errorData.value = error
        ApiErrorProcessor.extractV3Error(error)?.let { viewModel.apiV3Error.value = it }
    }
}

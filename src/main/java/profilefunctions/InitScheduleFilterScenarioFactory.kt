package profilefunctions

import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentViewModelImpl

/**
 * A resume was published: the profile and its resume list are loaded again.
 */
class InitScheduleFilterScenarioFactory(private val viewModel: ProfileFragmentViewModelImpl) : (Any) -> Unit {
    override fun invoke(result: Any) {
        viewModel.loadData(true)
    }
}

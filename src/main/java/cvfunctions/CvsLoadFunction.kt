package cvfunctions

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentViewModelImpl

/**
 * After the profile, loads the user's resumes with their statistics (views, responses, suitable
 * vacancies) into the resume list; the profile itself is passed on.
 */
class CvsLoadFunction(private val viewModel: ProfileFragmentViewModelImpl) : Function<DataProfile, SingleSource<DataProfile>> {
    override fun apply(profile: DataProfile): SingleSource<DataProfile> = with(viewModel) {
        cvUseCase.getCvs()
            .flatMap { cvs ->
                cvUseCase.getCvsStatistics(cvs.mapNotNull { it.id })
                    .map { statistics -> cvs.map { cv -> cv.toShortCvInfo(statistics.firstOrNull { it.id == cv.id }) } }
            }
            .map { cvs ->
                cvsData.postValue(cvs)
                profile
            }
    }
}

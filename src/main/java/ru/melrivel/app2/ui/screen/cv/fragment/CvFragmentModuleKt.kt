/*
 * Registers a Koin module that builds the CV fragment's view model. The caller supplies the CV
 * data and the hosting fragment at injection time. Most dependencies come from the Koin graph,
 * while the photo scenario is built for each fragment.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.shared.scenarios.TakePhotoScenario

val cvFragmentModule = module {
    // Parameters are destructured by position, so the caller must pass parametersOf(data,
    // fragment) in that order. requireActivity() throws if the fragment is not attached, so
    // resolve this view model only while the fragment is attached.
    viewModel { (data: CvViewModelData, fragment: Fragment) ->
        CvFragmentViewModelImpl(
            resourcesManager = get(),
            authManager = get(),
            profileHandler = get(),
            editCvHandler = get(),
            cvUseCase = get(),
            dictionaryUseCase = get(),
            profileUseCase = get(),
            vacancyUseCase = get(),
            vacancyResponseAddUseCase = get(),
            // The photo picker and its permission request are the fragment's, as on the profile
            takePhotoScenario = TakePhotoScenario(androidContext(), get { parametersOf(fragment.requireActivity(), get<PermissionRequester> { parametersOf(fragment) }) }, get()),
            cvViewModelData = data,
            traceManager = get(),
            getUserResponseMotivationScenario = get(),
            increaseUserResponseCountScenario = get(),
            cvCoordinator = get(),
        )
    }
}

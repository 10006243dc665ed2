/*
 * Koin module that builds the intro screen's view model. Four constructor arguments are resolved
 * from the container, while the location request must be passed in as a parameter by the caller.
 */
package ru.melrivel.app2.ui.screen.intro_job_near.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.components.location.request.RxLocationRequest

val introJobNearFragmentModule = module {
    viewModel { (getLocationRequest: RxLocationRequest) ->
        IntroJobNearFragmentViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            getLocationRequest
        )
    }
}

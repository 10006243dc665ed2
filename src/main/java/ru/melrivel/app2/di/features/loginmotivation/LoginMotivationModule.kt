/*
 * Registers Koin bindings for the login motivation screen: a view model and one shared
 * UserRepository whose implementation is chosen by build type.
 */
package ru.melrivel.app2.di.features.loginmotivation

import loginmotivation.LoginMotivationViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.di.isUiTestBuild
import ru.melrivel.app2.shared.repository.loginpopup.LoginMotivationRepositoryImpl
import userrepository.UserRepository
import userrepository.UserRepositoryStub

val loginMotivationModule = module {

    viewModel {
        LoginMotivationViewModelImpl(
            authRouter = get(),
            loginMotivationInteractor = get(),
            analyticsTracker = get()
        )
    }

    single<UserRepository> {
        // The flag is checked only when the singleton is first resolved, so UI test builds get the
        // stub and other builds get the clock and session backed implementation.
        if (isUiTestBuild) {
            UserRepositoryStub()
        } else {
            LoginMotivationRepositoryImpl(
                clock = get(),
                userSessionRepository = get()
            )
        }
    }
}

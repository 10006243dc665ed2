package ru.melrivel.app2.ui.screen.main.di

import android.app.Activity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.components.ui.mvvm.bottombar.BottomBarViewModelImpl
import ru.melrivel.app2.ui.screen.main.fragment.MainFragmentViewModelImpl

/**
 * Koin module that builds the main screen's view models; every dependency except the activity holder
 * and the news scenario is resolved by type from the graph.
 */
val mainFragmentModule = module {
    // The caller must pass the Activity as the view model parameter, because the activity holder
    // and the news scenario need it and cannot get it from the graph.
    viewModel { (activity: Activity) ->
        MainFragmentViewModelImpl(
            loginMotivationRepository = get(),
            profileRepository = get(),
            userSource = get(),
            resultsHolder = get(),
            ratingPreferences = get(),
            vacancyClickListener = get(),
            activityHolder = get { parametersOf(activity) },
            schedulers = get(),
            resumeStorage = get(),
            profileDataSource = get(),
            authRouter = get(),
            authStorage = get(),
            screenRouter = get(),
            vacancyHolder = get(),
            canShowUserAgreementsPopup = get(),
            searchContext = get(),
            lanvoRoScenario = get(),
            showNewsScenario = get { parametersOf(activity) },
            resumeRouter = get(),
            getUserZalneViaUseCase = get(),
        )
    }
    // Needs no parameter; its single dependency is resolved by type.
    viewModel { BottomBarViewModelImpl(get()) }
}

/*
 * Registers Koin factories for the main screen's scenarios, where the Activity given by the caller
 * is passed through parametersOf down to the activity holder and its tab launcher.
 */
package ru.melrivel.app2.ui.screen.main.di

import ru.melrivel.app2.components.services.google.location.ActivityHolder
import android.app.Activity
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.ui.screen.main.domain.scenario.LanvoRoScenario
import ru.melrivel.app2.ui.screen.main.domain.scenario.ShowNewsScenario

val mainScenarioModule = module {
    factory {
        LanvoRoScenario(
            ratingHolder = get(),
            getLanvoRoUseCase = get(),
            getLoginMotivationDialogUseCase = get(),
            resumeUseCase = get(),
            newsPopupUseCase = get(),
        )
    }
    // Needs the Activity parameter, which it only passes on to the activity holder.
    factory { (activity: Activity) ->
        ShowNewsScenario(
            showNewsRepository = get(),
            activityHolder = get { parametersOf(activity) },
            authRouter = get(),
        )
    }
    // Being a factory, every resolution creates a new holder for the given activity.
    factory { (activity: Activity) ->
        ActivityHolder(
            applicationActivity = activity,
            customTabLauncher = get { parametersOf(activity) },
            newsTimeRepository = get(),
        )
    }
}

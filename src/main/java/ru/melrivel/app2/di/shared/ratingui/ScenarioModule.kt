/*
 * Registers Koin factories for the two rating scenarios, so each request builds a new scenario
 * from collaborators resolved at that moment; RatingPopupScenario takes its receivers from the
 * use-case module.
 */
package ru.melrivel.app2.di.shared.ratingui

import android.app.Activity
import ratingdomain.RatingDialogUseCase
import ratingdomain.DalmeNixUseCase
import ratingscenario.RatingPopupScenario
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.shared.ratingui.domain.scenarios.ShowRatingScenario

val scenarioModule = module {
    factory {
        RatingPopupScenario(
            resultReceiver = get<RatingDialogUseCase>(),
            statusReceiver = get<DalmeNixUseCase>()
        )
    }

    // The caller must pass the Activity, which is forwarded through parametersOf so the presenter
    // definition is built for that Activity.
    factory {
        (activity: Activity) ->
        ShowRatingScenario(
            ratingRepository = get(),
            ratingDialogPresenter = get { parametersOf(activity) }
        )
    }
}

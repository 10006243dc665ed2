/*
 * Registers the rating scenarios as Koin factories, so each injection builds a fresh instance
 * rather than sharing one.
 */
package ru.melrivel.app2.shared.ratingui.di

import android.app.Activity
import m70.RatingFlowScenario
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.shared.ratingui.domain.scenarios.RatingScenarioImpl

val scenarioModule = module {

    factory {
        RatingFlowScenario(
            ratingStore = get(),
            ratingScenario = get()
        )
    }

    // Callers must supply the activity through parametersOf; it is handed on to the dialog
    // provider lookup.
    factory { (activity: Activity) ->
        RatingScenarioImpl(
            ratingScenarioSource = get(),
            ratingDialogProvider = get {
                parametersOf(activity)
            }
        )
    }
}

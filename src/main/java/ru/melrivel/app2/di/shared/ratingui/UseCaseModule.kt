/*
 * Declares Koin factories for the rating use cases and the repository, each filling its one
 * constructor dependency with get(). Because every entry is a factory, each injection builds a new
 * object and no state is shared between consumers.
 */
package ru.melrivel.app2.di.shared.ratingui

import ratingdomain.RatingAnalyticsUseCase
import ratingdomain.RatingDialogUseCase
import ratingdomain.DalmeNixStateUseCase
import ratingdomain.DalmeNixUseCase
import ratingdomain.RatingFlowUseCase
import ratingdomain.RatingMarketUseCase
import ratingdomain.RatingRepository
import ratingdomain.RatingSessionUseCase
import ratingdomain.RatingStatusUseCase
import org.koin.dsl.module
import ru.melrivel.app2.shared.rating.DalmeNixManager

val useCaseModule = module {

    factory {
        RatingSessionUseCase(
            ratingSessionStorage = get()
        )
    }

    // The experiment manager is requested by type here and below, so a DalmeNixManager
    // definition must exist in the graph.
    factory { DalmeNixUseCase(get<DalmeNixManager>()) }

    factory {
        RatingStatusUseCase(
            statusReceiver = get()
        )
    }

    factory {
        RatingFlowUseCase(ratingFlowStorage = get())
    }

    factory {
        RatingDialogUseCase(
            dialogReceiver = get()
        )
    }

    factory {
        RatingAnalyticsUseCase(
            analyticsSender = get()
        )
    }

    // This compiles only if DalmeNixManager is assignable to the stateProvider parameter type.
    factory {
        DalmeNixStateUseCase(
            stateProvider = get<DalmeNixManager>()
        )
    }

    // ShowRatingScenario resolves its ratingRepository from this factory, so each scenario gets
    // its own repository.
    factory {
        RatingRepository(
            ratingRequestSender = get()
        )
    }

    factory {
        RatingMarketUseCase(
            appMarketUrlProvider = get()
        )
    }
}

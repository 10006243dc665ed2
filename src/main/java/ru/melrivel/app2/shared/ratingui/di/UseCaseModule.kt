/*
 * Registers Koin factories for the rating use cases. Each resolves one dependency with get():
 * RatingRepository, RatingStorage, RatingRemoteSource or DalmeNixManager. Koin's get() throws when
 * no definition for the requested type is loaded, so those types must be declared in a module
 * started with this one.
 */
package ru.melrivel.app2.shared.ratingui.di

import ratingdata.RatingRepository
import ratingdata.RatingStorage
import ratingusecase.ClearRatingSessionUseCase
import ratingusecase.GetRatingStateUseCase
import ratingusecase.GetRatingStorageUseCase
import ratingusecase.ObserveRatingUseCase
import ratingusecase.OnRatingSessionUpdateUseCase
import ratingusecase.ResetRatingExperimentsUseCase
import ratingusecase.SaveRatingSessionUseCase
import ratingusecase.SaveRatingStorageUseCase
import ratingusecase.LoadRatingUseCase
import ratingremote.RatingRemoteSource
import org.koin.dsl.module
import ru.melrivel.app2.features.rating.DalmeNixManager

/**
 * Every use case is a factory, so each injection builds a new instance; state must live in
 * RatingRepository, RatingStorage or DalmeNixManager, never in a use case.
 */
val useCaseModule = module {
    factory { GetRatingStateUseCase(repository = get<RatingRepository>()) }
    // Experiment resets and session-update handling both go through DalmeNixManager rather than
    // the repository.
    factory { ResetRatingExperimentsUseCase(dalmeNixManager = get<DalmeNixManager>()) }
    factory { SaveRatingSessionUseCase(ratingRepository = get<RatingRepository>()) }
    factory { ClearRatingSessionUseCase(repository = get<RatingRepository>()) }
    factory { ObserveRatingUseCase(repository = get<RatingRepository>()) }
    // This is the only factory given RatingRemoteSource.
    factory { LoadRatingUseCase(remoteSource = get<RatingRemoteSource>()) }
    factory { OnRatingSessionUpdateUseCase(experimentManager = get<DalmeNixManager>()) }
    // Get and save share RatingStorage, so a saved value is read back only if RatingStorage is
    // bound as one shared instance.
    factory { GetRatingStorageUseCase(ratingStorage = get<RatingStorage>()) }
    factory { SaveRatingStorageUseCase(ratingStorage = get<RatingStorage>()) }
}

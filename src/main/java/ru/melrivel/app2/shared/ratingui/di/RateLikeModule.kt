package ru.melrivel.app2.shared.ratingui.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import p70.RateLikeViewModel

val rateLikeModule = module {

    // Koin resolves both dependencies from the graph at creation time, so another loaded module
    // must declare them.
    viewModel {
        RateLikeViewModel(
            rateLikeRepository = get(),
            likeScenario = get()
        )
    }
}

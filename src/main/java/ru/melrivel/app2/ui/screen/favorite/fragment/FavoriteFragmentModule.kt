/*
 * Registers a Koin view-model factory for the favorite screen that injects the open-favorite
 * experiment.
 */
package ru.melrivel.app2.ui.screen.favorite.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.rating.experiment.OpenFavoriteExperiment

val favoriteFragmentModule = module {
	viewModel { FavoriteFragmentViewModelImpl(get<OpenFavoriteExperiment>()) }
}

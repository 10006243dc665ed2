/*
 * Reports each favorite-screen view creation to the open-favorite experiment.
 */
package ru.melrivel.app2.ui.screen.favorite.fragment

import app.rating.experiment.OpenFavoriteExperiment
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal class FavoriteFragmentViewModelImpl(
	private val openFavoriteExperiment: OpenFavoriteExperiment
) : BaseViewModelImpl(), FavoriteFragmentViewModel {

	override fun onViewCreated() {
		super.onViewCreated()

		// Called after the base onViewCreated, once per view creation.
		openFavoriteExperiment.onOpenFavorite()
	}
}

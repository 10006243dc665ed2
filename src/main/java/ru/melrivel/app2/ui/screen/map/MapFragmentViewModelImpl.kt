/*
 * Requests location permission once, when the view model is built, and publishes each result as
 * LiveData. A failed request becomes false instead of an error, and the subscription is disposed
 * through the base class's disposables.
 */
package ru.melrivel.app2.ui.screen.map

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.ui.screen.map.MapFragmentViewModel
import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * Default map fragment view model.
 */
class MapFragmentViewModelImpl(
	permission: RxLocationPermission
) : BaseViewModelImpl(), MapFragmentViewModel {

	val permissionGranted = MutableLiveData<Boolean>()

	/**
	 * This returns the same LiveData instance that the fragment observes.
	 */
	override fun getShowMyLocation() = permissionGranted

	init {
		disposables += permission.request(true)
			.subscribeBy(
				onError = { permissionGranted.value = false },
				onNext = { permissionGranted.value = it }
			)
	}
}

/*
 * Registers a Koin view model factory that takes an exception resolver and a fragment at creation
 * time. The fragment produces a PermissionRequester, and that requester together with the resolver
 * produces the RxLocationPermission handed to the view model.
 */
package ru.melrivel.app2.ui.screen.map

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.components.location.permission.MelrivelApiExceptionResolver
import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.rxpermissions.PermissionRequester

/**
 * Map fragment module.
 */
val mapFragmentModule = module {
	// The parameter order must match the parametersOf call that the fragment makes.
	viewModel { (apiExceptionResolver: MelrivelApiExceptionResolver, fragment: Fragment) ->
		val rxPermissions = get<PermissionRequester> {
			parametersOf(fragment)
		}
		MapFragmentViewModelImpl(
			permission = get<RxLocationPermission> {
				parametersOf(apiExceptionResolver, rxPermissions)
			},
		)
	}
}

/*
 * Declares a Koin module with two view model definitions, each built from parameters supplied by
 * the caller plus dependencies resolved from the container. The first receives a key, an activity
 * provider and a fragment. It passes the fragment-bound permission requester, along with the
 * activity provider, into three parameterized lookups.
 */
package ru.melrivel.app2.di

import provider.ActivityProvider
import androidx.fragment.app.Fragment
import navigation.NavigationController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.shared.suggester.presentation.region.ResumeCurrentCitySuggesterFragmentViewModelImpl
import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener

val viewModels = module {
    // Parameters are destructured by position, so callers must pass the String key, the
    // ActivityProvider and the Fragment in exactly this order.
    viewModel { (key: String, ap: ActivityProvider, f: Fragment) ->
        // One permission requester for the fragment, shared by the three permission-dependent dependencies
        val rxPermissions = get<PermissionRequester> { parametersOf(f) }
        ResumeCurrentCitySuggesterFragmentViewModelImpl(
            key = key,
            regionsLoader = get(),
            navigationController = get<NavigationController>(),
            permissionHelper = get { parametersOf(ap, rxPermissions) },
            feedback = get { parametersOf(ap, rxPermissions) },
            getLocation = get { parametersOf(ap, rxPermissions) },
        )
    }
    // Only a key is supplied here; the router and navigation controller come from the container.
    viewModel { (k: String) ->
        MultiChooseSecondaryClickListener(
            key = k,
            parentRouter = get(),
            navigationController = get<NavigationController>(),
        )
    }
}

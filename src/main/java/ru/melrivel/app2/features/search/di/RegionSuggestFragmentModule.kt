package ru.melrivel.app2.features.search.di

import Mp.SuggestRegionViewModel
import provider.ActivityProvider
import androidx.fragment.app.Fragment
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import ru.melrivel.app2.features.search.presentation.suggest.region.filter.FilterRegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.rxpermissions.PermissionRequester

val regionSuggestFragmentModule =
    module {
        // Parameters are matched by position, so callers must pass the String flag, the
        // ActivityProvider and the Fragment in exactly this order.
        viewModel { (isSyncWithSearchInstance: String, suggestArgs: ActivityProvider, fragment: Fragment) ->
            val rxPermissions = get<PermissionRequester> { parametersOf(fragment) }

            FilterRegionSuggestFragmentViewModelImpl(
                isSyncWithSearchInstanceChange = isSyncWithSearchInstance,
                regionSuggestInteractor = get(),
                filterRegionInteractor = get(),
                locationPermissionScenario = get { parametersOf(suggestArgs, rxPermissions) },
                locationPermissionRequester = get { parametersOf(suggestArgs, rxPermissions) },
                locationSettingsScenario = get { parametersOf(suggestArgs, rxPermissions) },
            )
        }

        // This second factory takes only the String flag; the last constructor argument is
        // resolved by type from the container.
        viewModel { (isSyncWithSearchInstance: String) ->
            SuggestRegionViewModel(isSyncWithSearchInstance = isSyncWithSearchInstance, search = get(), get())
        }
    }

/*
 * Wires the search result map screen into Koin. Its view model factory builds a permission
 * requester from the caller's fragment and passes it with the activity to two dependencies. It
 * also declares supporting factories and a fragment-scoped screen name.
 */
package ru.melrivel.app2.features.search.di

import android.app.Activity
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.clustering.ClusterItemStore
import app.clustering.ClusterPoint
import app.clustering.ClusterPointStore
import ru.melrivel.app2.features.search.domain.usecase.GetFilterRegionFromStorageUseCase
import ru.melrivel.app2.features.search.presentation.searchresult.map.v5.SearchResultMapFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.searchresult.map.v5.SearchResultMapFragment
import ru.melrivel.app2.rxpermissions.PermissionRequester

val searchResultMapFragmentModule =
    module {
        // Callers must pass the activity first and the fragment second, because Koin matches these
        // parameters by position.
        viewModel { (activity: Activity, fragment: Fragment) ->
            val rxPermissions = get<PermissionRequester> { parametersOf(fragment) }

            SearchResultMapFragmentViewModelImpl(
                scenario = get(),
                filterStorage = get(),
                vacancyRepository2 = get(),
                vacancyUseCase = get(),
                multiChooseSecondaryClickListener = get(),
                permission = get { parametersOf(activity, rxPermissions) },
                mapPreferences = get { parametersOf(activity, rxPermissions) },
                clusterItemStore = get(),
                savedSearchStore = get(),
            )
        }

        // The view model's map points and its stored region
        factory<ClusterItemStore<ClusterPoint>> { ClusterPointStore() }
        factory { GetFilterRegionFromStorageUseCase(get()) }

        // This named string exists only inside the SearchResultMapFragment scope, so it resolves
        // from that fragment's scope.
        scope<SearchResultMapFragment> {
            scoped(named("screen_name")) { "vacancy_search" }
        }
    }

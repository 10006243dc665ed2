package ru.melrivel.app2.features.search.di

import android.app.Activity
import androidx.fragment.app.Fragment
import app.util.MiscHelpers
import ky.EducationMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import ru.melrivel.app2.features.search.presentation.searchresult.map.v5.SearchResultMapFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.searchresult.map.v5.SearchResultMapFragment
import ru.melrivel.app2.rxpermissions.PermissionRequester

val searchResultMapFragmentModule =
    MiscHelpers.buildModule {
        // Callers must supply the Activity first and the Fragment second; Koin resolves the
        // destructured parameters by position.
        viewModel { (activity: Activity, fragment: Fragment) ->
            val rxPermissions = get<PermissionRequester> { MiscHelpers.parametersOf(fragment) }

            SearchResultMapFragmentViewModelImpl(
                subscribeOnApplyFilterAndSaveDataScenario = get(),
                searchUseCase = get(),
                searchResultMapScenario = get(),
                vacancyUseCase = get(),
                filterUseCase = get(),
                rxLocationPermission = get { MiscHelpers.parametersOf(activity, rxPermissions) },
                activityNavigator = get { MiscHelpers.parametersOf(activity) },
                clusterItemStore = get(),
                locationStore = get(),
            )
        }

        // Definitions in this scope exist only while a SearchResultMapFragment scope is open.
        scope<SearchResultMapFragment> {
            // The qualifier separates this String from other String bindings, so injecting it
            // needs the same "screen_name" qualifier.
            scoped(EducationMapper.named("screen_name")) { "vacancy_search" }
        }
    }

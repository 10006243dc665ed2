package ru.melrivel.app2.features.search.di

import android.app.Activity
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.components.location.permission.MelrivelApiExceptionResolver
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.features.search.presentation.subwayradius.SubwayRadiusFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.subwayradius.radius.RadiusFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.subwayradius.subway.SubwayFragmentViewModelImpl
import ru.melrivel.app2.rxpermissions.PermissionRequester
import subway.suggest.SubwaySuggestViewModel

val subwayRadiusFragmentModule = module {

    // Callers must pass isShowOnlyRadius via parametersOf; Koin matches destructured parameters by
    // position and type, so omitting it fails at resolution.
    viewModel { (isShowOnlyRadius: Boolean) ->
        SubwayRadiusFragmentViewModelImpl(
            locationFilterUseCase = get(),
            showOnlyRadius = isShowOnlyRadius,
        )
    }

    viewModel { (isShowOnlyRadius: Boolean) ->
        SubwayFragmentViewModelImpl(
            shouldApply = isShowOnlyRadius,
            searchFilterUseCase = get(),
            filterWriter = get(),
            subwayHolder = get()
        )
    }

    // Parameter order is cityId, then stations; passing them swapped fails the destructuring at
    // resolution.
    viewModel { (cityId: Int, stations: List<SubwayStation>) ->
        SubwaySuggestViewModel(
            repository = get(),
            cityId = cityId,
            selected = stations,
        )
    }

    // The activity must implement MelrivelApiExceptionResolver, or the cast throws
    // ClassCastException when this view model is created. The requester is resolved once and
    // passed to both dependencies so they share the same fragment-bound permission requester.
    viewModel { (activity: Activity, fragment: Fragment, isShowOnlyRadius: Boolean) ->
        val rxPermissions: PermissionRequester = get { parametersOf(fragment) }
        RadiusFragmentViewModelImpl(
            // the hosting activity is expected to resolve API exceptions for the permission flow
            permission = get { parametersOf(activity as MelrivelApiExceptionResolver, rxPermissions) },
            dependencies = get { parametersOf(activity, rxPermissions) },
            filterRepository = get(),
            locationFilterUseCase = get(),
            geoRepository = get(),
            analytics = get(),
            isSearchResultMode = isShowOnlyRadius,
        )
    }
}

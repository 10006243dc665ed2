/*
 * Registers with Koin two view models for location suggestions: one built from a search text and a
 * map hint, and one for the subway radius.
 */
package ru.melrivel.app2.features.search.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.features.search.presentation.suggest.location.LocationSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.suggest.location.SubwayRadiusSharedViewModelImpl

val locationSuggestFragmentModule = module {
    // Koin reads these parameters by position, so callers pass the text first and the location
    // second, and either may be null.
    viewModel { (searchText: String?, hintLocation: MelrivelLatLng?) ->
        LocationSuggestFragmentViewModelImpl(
            query = searchText,
            lng = hintLocation,
            component = get()
        )
    }

    // SubwayRadiusSharedViewModelImpl takes no dependencies, so it is built directly.
    viewModel {
        SubwayRadiusSharedViewModelImpl()
    }
}

/*
 * Registers with Koin a view model for the change-region bottom sheet, built from the FilterCity
 * the caller passes in.
 */
package ru.melrivel.app2.features.search.di

import ru.melrivel.app2.features.search.presentation.changeregion.ChangeRegionBottomSheetDialogFragmentViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity

val changeRegionBottomSheetDialogFragmentModule = module {
    // The caller must supply the city as a creation parameter.
    viewModel { (selectedFilterCity: FilterCity) ->
        ChangeRegionBottomSheetDialogFragmentViewModelImpl(
            filter = selectedFilterCity
        )
    }
}

/*
 * Koin wiring for the company verification screen's view model, built only from values supplied by
 * the caller, with nothing resolved from the container.
 */
package ru.melrivel.app2.features.company.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.company.domain.entity.company.Marker
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.presentation.verification.CompanyVerificationFragmentViewModelImpl

val companyVerificationFragmentModule = module {
    // Parameters are destructured by position, so callers must pass the id, the marker and the
    // detail list in this order.
    viewModel { (companyId: Int, marker: Marker, detailMarkers: List<DetailMarker>) ->
        CompanyVerificationFragmentViewModelImpl(companyId, marker, detailMarkers)
    }
}

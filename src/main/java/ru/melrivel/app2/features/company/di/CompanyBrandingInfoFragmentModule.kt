package ru.melrivel.app2.features.company.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.company.presentation.branding.CompanyBrandingInfoFragmentViewModelImpl
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock

/**
 * Builds the branding info view model from three runtime parameters passed in this exact order.
 */
val companyBrandingInfoFragmentModule = module {

    // Parameters are matched by position, so callers must pass companyId, block, then
    // blockPosition.
    viewModel { (companyId: Int, block: BrandingPageCompanyBlock, blockPosition: Int) ->
        CompanyBrandingInfoFragmentViewModelImpl(
            companyId, block, blockPosition, get()
        )
    }
}

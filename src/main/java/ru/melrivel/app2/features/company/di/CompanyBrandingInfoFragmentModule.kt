/*
 * Koin module for the branding info screen. It binds an ImageLoader built on Glide with the
 * Android context. It creates the screen's view model from three caller parameters plus one
 * dependency resolved from the container.
 */
package ru.melrivel.app2.features.company.di

import com.bumptech.glide.Glide
import imageloader.ImageLoader
import imageloader.ImageLoaderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.company.presentation.branding.CompanyBrandingInfoFragmentViewModelImpl
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock

val companyBrandingInfoFragmentModule = module {

    // The view model's image loader (nothing else bound one).
    factory<ImageLoader> { ImageLoaderImpl(Glide.with(androidContext())) }

    // Parameters are destructured by position, so callers must pass companyId, block and
    // blockPosition in that order.
    viewModel { (companyId: Int, block: BrandingPageCompanyBlock, blockPosition: Int) ->
        CompanyBrandingInfoFragmentViewModelImpl(
            companyId, block, blockPosition, get()
        )
    }
}

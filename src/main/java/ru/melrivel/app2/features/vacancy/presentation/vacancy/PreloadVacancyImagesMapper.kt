/*
 * Builds VacancyPreloads from a company-logo flag and an optional branding image.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import com.google.android.play.core.appupdate.d_2
import gi0.VacancyPreloads
import java.util.Optional
import wz.BrandingImage

class PreloadVacancyImagesMapper : (Boolean, Optional<BrandingImage>) -> VacancyPreloads {
    /**
     * The Optional goes through d_2.x, and the result is cast to a nullable BrandingImage before
     * it is stored.
     */
    override fun invoke(
        hasCompanyLogo: Boolean,
        brandingImage: Optional<BrandingImage>
    ): VacancyPreloads = VacancyPreloads(hasCompanyLogo, d_2.x(brandingImage) as BrandingImage?)
}

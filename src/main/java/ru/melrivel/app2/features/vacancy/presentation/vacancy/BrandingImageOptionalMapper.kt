/*
 * Wraps a branding image in a present Optional so it can pass through code that expects one.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import java.util.Optional
import wz.BrandingImage

class BrandingImageOptionalMapper : (BrandingImage) -> Optional<BrandingImage> {
    override fun invoke(image: BrandingImage): Optional<BrandingImage> = Optional.of(image)
}

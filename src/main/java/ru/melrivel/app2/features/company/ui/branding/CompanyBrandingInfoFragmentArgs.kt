/*
 * Carries the branding block and company id into the company branding info screen, converting them
 * to and from an Android Bundle under the keys "branding" and "companyId". fromBundle reads both
 * keys and throws IllegalArgumentException when either key is absent or branding is null. toBundle
 * writes the keys back, choosing putParcelable or putSerializable from the interfaces the block
 * type has at runtime, so a bundle made by toBundle can be read back by fromBundle.
 */
package ru.melrivel.app2.features.company.ui.branding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock

data class CompanyBrandingInfoFragmentArgs(
    val branding: BrandingPageCompanyBlock,
    val companyId: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompanyBrandingInfoFragmentArgs {
            // The class loader is set before any read so that the parcelled block can be rebuilt
            // with this module's classes rather than the default loader.
            bundle.setClassLoader(CompanyBrandingInfoFragmentArgs::class.java.classLoader)
            val __branding: BrandingPageCompanyBlock?
            if (bundle.containsKey("branding")) {
                // The check runs at runtime on the block class, so if that class implements
                // neither interface, reading fails with UnsupportedOperationException even when
                // the key is present.
                if (Parcelable::class.java.isAssignableFrom(BrandingPageCompanyBlock::class.java) ||
                    Serializable::class.java.isAssignableFrom(BrandingPageCompanyBlock::class.java)
                ) {
                    __branding = bundle.get("branding") as BrandingPageCompanyBlock?
                } else {
                    throw UnsupportedOperationException(
                        BrandingPageCompanyBlock::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__branding == null) {
                    throw IllegalArgumentException(
                        "Argument \"branding\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"branding\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("companyId")) {
                // getInt cannot quietly fall back to 0 for a missing key here, because the key was
                // checked just above.
                val companyId = bundle.getInt("companyId")
                return CompanyBrandingInfoFragmentArgs(__branding, companyId)
            } else {
                throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
            }
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BrandingPageCompanyBlock::class.java)) {
            __result.putParcelable("branding", this.branding as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BrandingPageCompanyBlock::class.java)) {
            __result.putSerializable("branding", this.branding as Serializable)
        } else {
            throw UnsupportedOperationException(
                BrandingPageCompanyBlock::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        __result.putInt("companyId", this.companyId)
        return __result
    }
}

/*
 * Carries the two navigation arguments of the company branding info screen and rebuilds them from
 * a Bundle. fromBundle reads "branding" and then "companyId", and throws when either key is absent
 * or branding is null, so a caller must put both keys into the bundle before navigating. equals,
 * hashCode and toString all use both fields, so two argument sets with the same values compare
 * equal.
 */
package app.company.branding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock

class CompanyBrandingInfoFragmentArgs(
  val companyId: Int,
  val branding: BrandingPageCompanyBlock
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CompanyBrandingInfoFragmentArgs) {
      return false
    }
    if (branding != other.branding) {
      return false
    }
    return companyId == other.companyId
  }

  /**
   * Combines the fields as companyId + 31 * branding hash; for example, companyId 5 with a
   * branding hash of 2 gives 67. This agrees with equals, which also compares both fields.
   */
  override fun hashCode(): Int = companyId.hashCode() + branding.hashCode() * 31

  override fun toString(): String =
    "CompanyBrandingInfoFragmentArgs(branding=" + branding + ", companyId=" + companyId + ")"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CompanyBrandingInfoFragmentArgs {
      // Lets the bundle rebuild the branding value with this app's classes when it is read back.
      bundle.setClassLoader(CompanyBrandingInfoFragmentArgs::class.java.classLoader)
      val __branding : BrandingPageCompanyBlock?
      if (bundle.containsKey("branding")) {
        if (Parcelable::class.java.isAssignableFrom(BrandingPageCompanyBlock::class.java) ||
            Serializable::class.java.isAssignableFrom(BrandingPageCompanyBlock::class.java)) {
          __branding = bundle.get("branding") as BrandingPageCompanyBlock?
        } else {
          throw UnsupportedOperationException(BrandingPageCompanyBlock::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__branding == null) {
          throw IllegalArgumentException("Argument \"branding\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"branding\" is missing and does not have an android:defaultValue")
      }
      // getInt gives 0 for a missing key, so presence is checked explicitly rather than trusting
      // the read.
      if (!bundle.containsKey("companyId")) {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      return CompanyBrandingInfoFragmentArgs(bundle.getInt("companyId"), __branding)
    }
  }
}

/*
 * Moves the verification screen's arguments into and out of a Bundle: a company id, a Marker and
 * an array of DetailMarker. Marker is written as Parcelable or Serializable depending on which
 * interface its class implements, checked by reflection. fromBundle insists that every key is
 * present and non-null.
 */
package ru.melrivel.app2.features.company.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable
import java.util.Arrays

import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker

data class CompanyVerificationFragmentArgs(
  val companyId: Int,
  val verificationMarker: Marker,
  val detailMarkers: Array<DetailMarker>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("companyId", this.companyId)
    // The Parcelable check comes first, so a class implementing both interfaces is stored as
    // Parcelable; a class implementing neither makes the call throw.
    if (Parcelable::class.java.isAssignableFrom(Marker::class.java)) {
      result.putParcelable("verificationMarker", this.verificationMarker as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Marker::class.java)) {
      result.putSerializable("verificationMarker", this.verificationMarker as Serializable?)
    } else {
      throw UnsupportedOperationException(Marker::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putParcelableArray("detailMarkers", this.detailMarkers)
    return result
  }

  /**
   * Overridden because an array property would otherwise compare and hash by identity.
   * Arrays.equals and Arrays.hashCode compare the DetailMarker elements instead, so two args built
   * from equal arrays are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CompanyVerificationFragmentArgs) return false

    if (companyId != other.companyId) return false
    if (verificationMarker != other.verificationMarker) return false
    if (!Arrays.equals(detailMarkers, other.detailMarkers)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = companyId.hashCode()
    result = 31 * result + verificationMarker.hashCode()
    result = 31 * result + Arrays.hashCode(detailMarkers)

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CompanyVerificationFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes when
      // values are read.
      bundle.setClassLoader(CompanyVerificationFragmentArgs::class.java.classLoader)
      val __companyId : Int
      if (bundle.containsKey("companyId")) {
        __companyId = bundle.getInt("companyId")
      } else {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      val __verificationMarker : Marker?
      if (bundle.containsKey("verificationMarker")) {
        if (Parcelable::class.java.isAssignableFrom(Marker::class.java) ||
            Serializable::class.java.isAssignableFrom(Marker::class.java)) {
          // bundle.get returns whatever was stored under the key, whichever way it was written,
          // and the cast recovers the Marker.
          __verificationMarker = bundle.get("verificationMarker") as Marker?
        } else {
          throw UnsupportedOperationException(Marker::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__verificationMarker == null) {
          throw IllegalArgumentException("Argument \"verificationMarker\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"verificationMarker\" is missing and does not have an android:defaultValue")
      }
      val __detailMarkers : Array<DetailMarker>?
      if (bundle.containsKey("detailMarkers")) {
        __detailMarkers =
            bundle.getParcelableArray("detailMarkers")?.map { it as DetailMarker }?.toTypedArray()
        if (__detailMarkers == null) {
          throw IllegalArgumentException("Argument \"detailMarkers\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"detailMarkers\" is missing and does not have an android:defaultValue")
      }
      return CompanyVerificationFragmentArgs(__companyId, __verificationMarker, __detailMarkers)
    }
  }
}

/*
 * Rebuilds the dialog's typed navigation arguments from a Bundle in one static pass. fromBundle
 * reads each key in turn, throws IllegalArgumentException for a missing required key or a null
 * response source, and uses null for absent optional keys. Values of custom types are fetched
 * untyped and cast after checking that their class is Parcelable or Serializable.
 */
package vacancy.callsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

public data class VacancyCallBottomSheetDialogFragmentArgs(
  public val vacancyResponseSource: VacancyResponseSource,
  public val vacancy: Int,
  public val phones: Array<DataPhone>?,
  public val searchId: String?,
  public val person: String?,
  public val recommendationId: String?,
  public val additionalParams: ParamsBundle?,
  public val analyticScreenName: String?,
  public val sourceParams: ParamsBundle?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VacancyCallBottomSheetDialogFragmentArgs {
      // The class loader is set before any read so that custom Parcelable values such as DataPhone
      // can be unmarshalled.
      bundle.setClassLoader(VacancyCallBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __vacancyResponseSource : VacancyResponseSource?
      if (bundle.containsKey("vacancyResponseSource")) {
        // The check is on the class, not the stored value, so it throws only when the type itself
        // is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java) ||
            Serializable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
          // A stored null is rejected because the property is non-null, and a value of another
          // type fails the cast with ClassCastException.
          __vacancyResponseSource = bundle.get("vacancyResponseSource") as VacancyResponseSource?
          if (__vacancyResponseSource == null) {
            throw IllegalArgumentException("Argument \"vacancyResponseSource\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(VacancyResponseSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vacancyResponseSource\" is missing and does not have an android:defaultValue")
      }
      val __vacancy : Int
      if (bundle.containsKey("vacancy")) {
        // getInt returns 0 when the key holds a non-int value, so only a missing key is caught
        // here.
        __vacancy = bundle.getInt("vacancy")
      } else {
        throw IllegalArgumentException("Required argument \"vacancy\" is missing and does not have an android:defaultValue")
      }
      val __phones : Array<DataPhone>?
      if (bundle.containsKey("phones")) {
        val __array = bundle.getParcelableArray("phones")
        // The key is required but its value may be null, which keeps phones null. Each element is
        // cast to DataPhone, so any other element type throws ClassCastException.
        __phones = __array?.map { it as DataPhone }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"phones\" is missing and does not have an android:defaultValue")
      }
      val __person : String?
      if (bundle.containsKey("person")) {
        // A missing key and a stored null both give null, as they do for recommendationId and
        // analyticScreenName.
        __person = bundle.getString("person")
      } else {
        __person = null
      }
      val __searchId : String?
      if (bundle.containsKey("searchId")) {
        // The searchId key is required, but a stored null is still accepted.
        __searchId = bundle.getString("searchId")
      } else {
        throw IllegalArgumentException("Required argument \"searchId\" is missing and does not have an android:defaultValue")
      }
      val __recommendationId : String?
      if (bundle.containsKey("recommendation_id")) {
        __recommendationId = bundle.getString("recommendation_id")
      } else {
        __recommendationId = null
      }
      val __additionalParams : ParamsBundle?
      if (bundle.containsKey("additionalParams")) {
        if (Parcelable::class.java.isAssignableFrom(ParamsBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
          // Unlike vacancyResponseSource, a stored null is kept here because the property is
          // nullable.
          __additionalParams = bundle.get("additionalParams") as ParamsBundle?
        } else {
          throw UnsupportedOperationException(ParamsBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __additionalParams = null
      }
      val __analyticScreenName : String?
      if (bundle.containsKey("analyticScreenName")) {
        __analyticScreenName = bundle.getString("analyticScreenName")
      } else {
        __analyticScreenName = null
      }
      val __sourceParams : ParamsBundle?
      if (bundle.containsKey("sourceParams")) {
        if (Parcelable::class.java.isAssignableFrom(ParamsBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
          __sourceParams = bundle.get("sourceParams") as ParamsBundle?
        } else {
          throw UnsupportedOperationException(ParamsBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __sourceParams = null
      }
      // Arguments follow the constructor order, where searchId comes before person even though
      // person is read first.
      return VacancyCallBottomSheetDialogFragmentArgs(__vacancyResponseSource, __vacancy, __phones,
          __searchId, __person, __recommendationId, __additionalParams, __analyticScreenName,
          __sourceParams)
    }
  }
}

/*
 * Holds the CV respond screen's navigation arguments and converts them to and from a Bundle under
 * fixed keys, which must match in both methods; note that locationId alone uses camelCase.
 * fromBundle requires every key, throwing IllegalArgumentException when one is missing or a string
 * is null, while respondPossibility may be null but its key must exist.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.DataResponsePossibility

public data class VacancyRespondCvFragmentArgs(
  public val vacancyId: Int,
  public val position: String,
  public val location: String,
  public val locationId: Int,
  public val respondPossibility: DataResponsePossibility?,
) : NavArgs {
  /**
   * Builds a new Bundle on each call; respondPossibility is written even when null, so its key is
   * present and fromBundle accepts it.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("vacancy_id", this.vacancyId)
    result.putString("position", this.position)
    result.putString("location", this.location)
    result.putInt("locationId", this.locationId)
    // Picks the Bundle API from the runtime interfaces of DataResponsePossibility, checking
    // Parcelable first and Serializable second; a type with neither makes this method throw.
    if (Parcelable::class.java.isAssignableFrom(DataResponsePossibility::class.java)) {
      result.putParcelable("respond_possibility", this.respondPossibility as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DataResponsePossibility::class.java)) {
      result.putSerializable("respond_possibility", this.respondPossibility as Serializable?)
    } else {
      throw UnsupportedOperationException(DataResponsePossibility::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VacancyRespondCvFragmentArgs {
      // Sets the class loader before any read so a stored Parcelable or Serializable value is
      // rebuilt with this app's classes.
      bundle.setClassLoader(VacancyRespondCvFragmentArgs::class.java.classLoader)
      val __vacancyId : Int
      if (bundle.containsKey("vacancy_id")) {
        // getInt returns 0 for an absent key, which is why presence is checked first.
        __vacancyId = bundle.getInt("vacancy_id")
      } else {
        throw IllegalArgumentException("Required argument \"vacancy_id\" is missing and does not have an android:defaultValue")
      }
      val __position : String?
      if (bundle.containsKey("position")) {
        __position = bundle.getString("position")
        // A present key holding null is rejected separately, because position is a non-null
        // String.
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      val __location : String?
      if (bundle.containsKey("location")) {
        __location = bundle.getString("location")
        if (__location == null) {
          throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
      }
      val __locationId : Int
      if (bundle.containsKey("locationId")) {
        __locationId = bundle.getInt("locationId")
      } else {
        throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
      }
      val __respondPossibility : DataResponsePossibility?
      if (bundle.containsKey("respond_possibility")) {
        if (Parcelable::class.java.isAssignableFrom(DataResponsePossibility::class.java) ||
            Serializable::class.java.isAssignableFrom(DataResponsePossibility::class.java)) {
          // A stored null passes through as null, while a value of any other type fails this cast
          // with ClassCastException.
          __respondPossibility = bundle.get("respond_possibility") as DataResponsePossibility?
        } else {
          throw UnsupportedOperationException(DataResponsePossibility::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"respond_possibility\" is missing and does not have an android:defaultValue")
      }
      return VacancyRespondCvFragmentArgs(__vacancyId, __position, __location, __locationId,
          __respondPossibility)
    }
  }
}

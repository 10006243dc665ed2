/*
 * Holds the one required argument of the subway suggestion screen and moves it into and out of a
 * Bundle under the key "dataObject", which toBundle and fromBundle must both use. The Bundle
 * method chosen depends on whether SubwaySuggestObject implements Parcelable or Serializable; if
 * it implements neither, both directions throw UnsupportedOperationException.
 */
package ru.melrivel.app2.features.search.ui.suggest.subway

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.melrivel.app2.features.search.domain.entity.SubwaySuggestObject

data class SubwaySuggestFragmentArgs(
  val dataObject: SubwaySuggestObject
) : NavArgs {
  /**
   * The casts below run only after isAssignableFrom has confirmed the interface at runtime, so the
   * impossible-cast warning is silenced.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is written with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(SubwaySuggestObject::class.java)) {
      result.putParcelable("dataObject", this.dataObject as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SubwaySuggestObject::class.java)) {
      result.putSerializable("dataObject", this.dataObject as Serializable)
    } else {
      throw UnsupportedOperationException(SubwaySuggestObject::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubwaySuggestFragmentArgs {
      // The class loader is set before reading so the bundle can rebuild SubwaySuggestObject
      // instances.
      bundle.setClassLoader(SubwaySuggestFragmentArgs::class.java.classLoader)
      val __dataObject : SubwaySuggestObject?
      if (bundle.containsKey("dataObject")) {
        if (Parcelable::class.java.isAssignableFrom(SubwaySuggestObject::class.java) ||
            Serializable::class.java.isAssignableFrom(SubwaySuggestObject::class.java)) {
          __dataObject = bundle.get("dataObject") as SubwaySuggestObject?
        } else {
          throw UnsupportedOperationException(SubwaySuggestObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.") 
        }
        // A key stored with a null value is rejected here, the same as a missing key below.
        if (__dataObject == null) {
          throw IllegalArgumentException("Argument \"dataObject\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataObject\" is missing and does not have an android:defaultValue")
      }
      return SubwaySuggestFragmentArgs(__dataObject)
    }
  }
}

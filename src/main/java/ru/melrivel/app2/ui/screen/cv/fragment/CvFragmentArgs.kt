/*
 * Carries the CV screen's navigation arguments. toBundle writes each field under a fixed string
 * key, and fromBundle reads the same keys back, using the constructor defaults for any key that is
 * absent. The key strings must stay identical in both methods, or values are silently replaced by
 * defaults.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.melrivel.app2.domain.enums.VacancyResponseSource

/**
 * These defaults match the fallbacks in fromBundle, so CvFragmentArgs() and fromBundle(Bundle())
 * produce equal objects; -1 marks an unset id.
 */
@SuppressWarnings("all")
data class CvFragmentArgs(
  val vacancyId: Int = -1,
  val cvId: Int = -1,
  val isSendAbAnalytics: Boolean = false,
  val isPublishAndResponse: Boolean = false,
  val isAfterRegistration: Boolean = false,
  val vacancyResponseSource: VacancyResponseSource = VacancyResponseSource.NONE,
  val searchId: String? = null
) : NavArgs {
  fun toBundle() = Bundle().apply {
    putInt("vacancy_id", this@CvFragmentArgs.vacancyId)
    putInt("cv_id", this@CvFragmentArgs.cvId)
    putBoolean("is_send_ab_analytics", this@CvFragmentArgs.isSendAbAnalytics)
    putBoolean("isPublishAndResponse", this@CvFragmentArgs.isPublishAndResponse)
    putBoolean("is_after_registration", this@CvFragmentArgs.isAfterRegistration)
    // The source is stored as Parcelable or Serializable, whichever interface its type implements;
    // if it implements neither, nothing is written and fromBundle later yields NONE.
    if (Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
      putParcelable("vacancyResponseSource", this@CvFragmentArgs.vacancyResponseSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
      putSerializable("vacancyResponseSource", this@CvFragmentArgs.vacancyResponseSource as Serializable)
    }
    // A null searchId is still written, so the key is present and reads back as null.
    putString("searchId", this@CvFragmentArgs.searchId)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CvFragmentArgs {
      // Set before any read so that Parcelable or Serializable values unmarshal with the app's
      // class loader.
      bundle.classLoader = CvFragmentArgs::class.java.classLoader
      val __vacancyId : Int
      // Absent keys fall back to defaults: a Bundle holding only cv_id = 5 gives vacancyId -1,
      // cvId 5, all flags false, source NONE and searchId null.
      if (bundle.containsKey("vacancy_id")) {
        __vacancyId = bundle.getInt("vacancy_id")
      } else {
        __vacancyId = -1
      }
      val __cvId : Int
      if (bundle.containsKey("cv_id")) {
        __cvId = bundle.getInt("cv_id")
      } else {
        __cvId = -1
      }
      val __isSendAbAnalytics : Boolean
      if (bundle.containsKey("is_send_ab_analytics")) {
        __isSendAbAnalytics = bundle.getBoolean("is_send_ab_analytics")
      } else {
        __isSendAbAnalytics = false
      }
      val __isPublishAndResponse : Boolean
      if (bundle.containsKey("isPublishAndResponse")) {
        __isPublishAndResponse = bundle.getBoolean("isPublishAndResponse")
      } else {
        __isPublishAndResponse = false
      }
      val __isAfterRegistration : Boolean
      if (bundle.containsKey("is_after_registration")) {
        __isAfterRegistration = bundle.getBoolean("is_after_registration")
      } else {
        __isAfterRegistration = false
      }
      val __vacancyResponseSource : VacancyResponseSource?
      if (bundle.containsKey("vacancyResponseSource")) {
        if (Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java) ||
            Serializable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
          __vacancyResponseSource = bundle.get("vacancyResponseSource") as VacancyResponseSource?
        } else {
          throw UnsupportedOperationException(VacancyResponseSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected, unlike an absent key, which yields NONE below.
        if (__vacancyResponseSource == null) {
          throw IllegalArgumentException("Argument \"vacancyResponseSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        __vacancyResponseSource = VacancyResponseSource.NONE
      }
      val __searchId : String?
      if (bundle.containsKey("searchId")) {
        __searchId = bundle.getString("searchId")
      } else {
        __searchId = null
      }
      return CvFragmentArgs(__vacancyId, __cvId, __isSendAbAnalytics, __isPublishAndResponse,
          __isAfterRegistration, __vacancyResponseSource, __searchId)
    }
  }
}

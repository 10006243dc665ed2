/*
 * Holds the four navigation arguments for the vacancy-response screen without a CV and converts
 * them to and from a Bundle. toBundle writes each field under a fixed key, and fromBundle reads
 * the same keys back, so the two must stay in step. fromBundle throws IllegalArgumentException on
 * any missing key or null string rather than use a default.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_no_cv.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class VacancyRespondNoCvFragmentArgs(
    val vacancyId: Int,
    val position: String,
    val location: String,
    val locationId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key is snake_case while the locationId key is camelCase. fromBundle reads exactly
        // these strings, so renaming a key on one side only makes every round trip throw.
        result.putInt("vacancy_id", this.vacancyId)
        result.putString("position", this.position)
        result.putString("location", this.location)
        result.putInt("locationId", this.locationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyRespondNoCvFragmentArgs {
            bundle.classLoader = VacancyRespondNoCvFragmentArgs::class.java.classLoader
            val __vacancy_id: Int
            // getInt returns 0 for an absent key, so presence is checked first to tell a real 0
            // from a missing argument.
            if (bundle.containsKey("vacancy_id")) {
                __vacancy_id = bundle.getInt("vacancy_id")
            } else {
                throw IllegalArgumentException("Required argument \"vacancy_id\" is missing and does not have an android:defaultValue")
            }
            val __position: String?
            if (bundle.containsKey("position")) {
                __position = bundle.getString("position")
                // containsKey is still true when null was stored, so a null needs its own check to
                // fill the non-null String property.
                if (__position == null) {
                    throw IllegalArgumentException("Argument \"position\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val __location: String?
            if (bundle.containsKey("location")) {
                __location = bundle.getString("location")
                if (__location == null) {
                    throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            val __locationId: Int
            if (bundle.containsKey("locationId")) {
                __locationId = bundle.getInt("locationId")
            } else {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            return VacancyRespondNoCvFragmentArgs(__vacancy_id, __position, __location, __locationId)
        }
    }
}

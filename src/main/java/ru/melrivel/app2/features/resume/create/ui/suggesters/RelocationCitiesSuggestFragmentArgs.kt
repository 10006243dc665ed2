/*
 * Carries the relocation-cities picker's required array of DataRegion through a Bundle. fromBundle
 * rejects a missing key or a null array with IllegalArgumentException and copies the Parcelable
 * array into a typed one; toBundle puts the array back under cities.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import ru.melrivel.app2.components.models.region.DataRegion

data class RelocationCitiesSuggestFragmentArgs(
    val cities: Array<DataRegion>
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RelocationCitiesSuggestFragmentArgs {
            bundle.classLoader = RelocationCitiesSuggestFragmentArgs::class.java.classLoader
            val __cities : Array<DataRegion>?
            if (bundle.containsKey("cities")) {
                val __array = bundle.getParcelableArray("cities")
                if (__array != null) {
                    // Each element is cast to DataRegion, so a bundle holding another Parcelable
                    // type under cities throws ClassCastException here.
                    __cities = Array(__array.size) { __array[it] as DataRegion }
                } else {
                    __cities = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"cities\" is missing and does not have an android:defaultValue")
            }
            if (__cities == null) {
                throw IllegalArgumentException("Argument \"cities\" is marked as non-null but was passed a null value.")
            }
            return RelocationCitiesSuggestFragmentArgs(__cities)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putParcelableArray("cities", this.cities)
        return __result
    }
}

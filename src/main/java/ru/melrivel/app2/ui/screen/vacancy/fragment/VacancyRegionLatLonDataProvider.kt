/*
 * A function-typed singleton that creates value-less LiveData holders for map coordinates.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng

/** Provides [MutableLiveData] for vacancy region lat/lon. */
internal object VacancyRegionLatLonDataProvider : () -> MutableLiveData<LatLng> {
    /**
     * A fresh holder is made on every call.
     */
    override fun invoke(): MutableLiveData<LatLng> = MutableLiveData()
}

/*
 * Declares a contract that starts user-location detection and exposes the detected search location
 * as live data.
 */
package ru.melrivel.app2.shared.core.vm.detectlocation

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface BaseDetectLocationViewModel: BaseViewModel {

    /**
     * Определении позиции пользователя
     */
    fun detectUserLocation()

    /**
     * [LiveData] местоположение
     */
    val dataLocationLiveData: LiveData<DataSearchLocation>
}

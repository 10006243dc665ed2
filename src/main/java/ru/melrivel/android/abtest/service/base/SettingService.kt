/*
 * Defines what a setting service must offer: its service type, a way to initialize a list of
 * settings, and a switch for debug logging.
 */
package ru.melrivel.android.abtest.service.base

import androidx.annotation.WorkerThread
import ru.melrivel.android.abtest.models.ServiceType
import ru.melrivel.android.abtest.models.SettingModel

interface SettingService {

    val serviceType: ServiceType

    /**
     * Marked for worker threads, so callers must not invoke it on the main thread.
     */
    @WorkerThread
    fun initialize(listSetting: List<SettingModel>): List<SettingModel>

    fun setDebugLog(condition: Boolean)
}

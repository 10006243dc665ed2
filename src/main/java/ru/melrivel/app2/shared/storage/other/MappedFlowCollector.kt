/*
 * Forwards the stored app update version count from each preferences snapshot downstream, emitting
 * null both when the key is absent and when it holds the -1 marker.
 */
package ru.melrivel.app2.shared.storage.other

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(
    private val downstream: FlowCollector<Int?>,
    private val storage: OtherStorageImpl
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val version = value[storage.appUpdateVersionCountKey]
        if (version == -1) {
            downstream.emit(null)
        } else {
            downstream.emit(version)
        }
    }
}

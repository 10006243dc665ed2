/*
 * Adapts a preferences flow into an `Int?` flow by collecting it with a collector chosen by
 * `kind`. The untyped `storage` must be the implementation that matches that kind.
 */
package ru.melrivel.app2.shared.storage.other

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrivel.app2.shared.storage.rating.RatingStorageImpl
import ru.melrivel.app2.shared.storage.rating.StartAppCountCollector

public class MappingFlow(
    private val flow: Flow<Preferences>,
    private val storage: Any,
    private val kind: Int
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // kind 0 maps the app update version count, any other kind the start app count
        when (kind) {
            // The cast runs each time the flow is collected, so a mismatched `storage` fails with
            // `ClassCastException` at collection, not at construction.
            0 -> flow.collect(MappedFlowCollector(collector, storage as OtherStorageImpl))
            else -> flow.collect(StartAppCountCollector(collector, storage as RatingStorageImpl))
        }
    }
}

/*
 * Publishes DataLoadStatus values through one MutableSharedFlow that callers collect through
 * statusFlow. postStatus emits without suspending, and resetStatus clears the replayed history.
 */
package status.store;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import ru.melrivel.app2.shared.repository.status.load.DataLoadStatus;

import kotlinx.coroutines.flow.SharedFlowKt;

public final class DataLoadStatusStoreImpl implements DataLoadStatusStore {

    /**
     * The replay size equals the number of DataLoadStatus constants, with no extra buffer.
     * DROP_OLDEST discards the oldest replayed status when the buffer is full, instead of blocking
     * the emitter.
     */
    public final MutableSharedFlow statusFlow =
            SharedFlowKt.MutableSharedFlow(
                    DataLoadStatus.values().length,
                    0,
                    BufferOverflow.DROP_OLDEST);

    @Override
    public MutableSharedFlow statusFlow() {
        return statusFlow;
    }

    @Override
    public void postStatus(DataLoadStatus status) {
        // With DROP_OLDEST, tryEmit never has to wait, so statuses are never rejected; at worst an
        // older replayed one is discarded.
        statusFlow.tryEmit(status);
    }

    @Override
    public void resetStatus() {
        // Only the replay cache is cleared, so collectors that subscribe later start with no old
        // statuses, while current collectors keep running.
        statusFlow.resetReplayCache();
    }
}

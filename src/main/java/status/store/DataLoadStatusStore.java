/*
 * Contract for a shared flow of DataLoadStatus values, with a posting method and a reset of its
 * replayed history.
 */
package status.store;

import kotlinx.coroutines.flow.MutableSharedFlow;

import ru.melrivel.app2.shared.repository.status.load.DataLoadStatus;

public interface DataLoadStatusStore {

    MutableSharedFlow statusFlow();

    void postStatus(DataLoadStatus status);

    void resetStatus();
}

/*
 * Reports network connectivity in two ways: a synchronous connected check, and LiveData carrying
 * DataNetwork state updates.
 */
package ru.melrivel.app2.shared.core.receiver.network;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.network.DataNetwork;

public interface NetworkReceiver {
    boolean isNetworkConnected();

    @NotNull
    LiveData<DataNetwork> getNetworkStateData();
}

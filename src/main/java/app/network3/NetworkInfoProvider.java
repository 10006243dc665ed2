/*
 * Groups connection type, operator name and the unmetered check behind one interface.
 */
package app.network3;

import ru.melrivel.app2.components.network.utils.NetworkConnectionType;

public interface NetworkInfoProvider {
    NetworkConnectionType getConnectionType();

    String getOperatorName();

    boolean isUnmetered();
}

/*
 * Answers NetworkInfoProvider queries from Android system services. The capabilities of the
 * ConnectivityManager's active network decide the unmetered answer and the connection type, and
 * the TelephonyManager supplies the operator name. Each call looks up its service again, and
 * returns false or null when the service or the network capabilities are unavailable.
 */
package app.network3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import ru.melrivel.app2.components.network.utils.NetworkConnectionType;

public final class AndroidNetworkInfo implements NetworkInfoProvider {
    public final Context context;

    public AndroidNetworkInfo(Context context) {
        this.context = context;
    }

    @Override
    public boolean isUnmetered() {
        NetworkCapabilities capabilities;
        // "connectivity" is the service name for ConnectivityManager. The cast yields null if the
        // service is absent.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        // The assignment inside the condition fetches capabilities only after the manager is known
        // to be non-null. A null manager and null capabilities both fall through to false.
        if (!(connectivityManager == null || (capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())) == null)) {
            return capabilities.hasCapability(12);
        }
        return false;
    }

    @Override
    public NetworkConnectionType getConnectionType() {
        NetworkCapabilities capabilities;
        NetworkConnectionType networkConnectionType = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        if (connectivityManager == null || (capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())) == null) {
            // Returns null when there is no manager or no active-network capabilities, the same
            // result as an unrecognized transport.
            return null;
        }
        // The transport-1 check runs first, so a network carrying both checked transports is
        // reported as WIFI.
        if (capabilities.hasTransport(1)) {
            return NetworkConnectionType.WIFI;
        }
        if (capabilities.hasTransport(0)) {
            networkConnectionType = NetworkConnectionType.MOBILE;
        }
        // A network with neither checked transport returns null.
        return networkConnectionType;
    }

    @Override
    public String getOperatorName() {
        // "phone" is the service name for TelephonyManager. Without it, the operator name is null.
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
        if (telephonyManager != null) {
            return telephonyManager.getNetworkOperatorName();
        }
        return null;
    }
}

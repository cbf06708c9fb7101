package analytics;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Keeps NetworkMonitor.status as networks become available and are lost.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkChangeCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onAvailable(Network network) {
        NetworkMonitor.status = NetworkMonitor.STATUS_AVAILABLE;
    }

    @Override
    public final void onLost(Network network) {
        NetworkMonitor.status = NetworkMonitor.STATUS_NONE;
    }
}

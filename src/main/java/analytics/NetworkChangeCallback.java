/*
 * status is static, so this callback writes a value shared by every NetworkMonitor. The set change
 * and the status write happen together under the set's monitor.
 */
package analytics;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.HashSet;

/**
 * Keeps NetworkMonitor.status as networks become available and are lost: none is left only when
 * every network that became available has been lost.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;
    private final HashSet<Network> networks = new HashSet<>();

    public NetworkChangeCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onAvailable(Network network) {
        synchronized (this.networks) {
            this.networks.add(network);
            NetworkMonitor.status = NetworkMonitor.STATUS_AVAILABLE;
        }
    }

    @Override
    public final void onLost(Network network) {
        // Example: networks 1 and 2 become available; losing 1 leaves 2 and keeps status as it
        // was, and losing 2 empties the set and gives STATUS_NONE. Losing an unknown network while
        // the set is empty also gives STATUS_NONE.
        synchronized (this.networks) {
            this.networks.remove(network);
            if (this.networks.isEmpty()) {
                NetworkMonitor.status = NetworkMonitor.STATUS_NONE;
            }
        }
    }
}

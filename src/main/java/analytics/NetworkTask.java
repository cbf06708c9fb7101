/*
 * Registers a connectivity callback for the owning NetworkMonitor. ContextHolder.context must be
 * set before execute runs.
 */
package analytics;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

public final class NetworkTask extends ScheduledTask {
    public final NetworkMonitor owner;
    public NetworkTask(NetworkMonitor monitor) {
        super();
        this.owner = monitor;
    }
    @Override
    public final void execute() throws Exception {
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextHolder.context.getSystemService("connectivity");
        // A builder with no added conditions gives the default network request.
        NetworkRequest networkRequest = new NetworkRequest.Builder().build();
        NetworkMonitor monitor = this.owner;
        // The callback is created lazily and then kept on the monitor, so later executions reuse
        // the same instance.
        if (monitor.networkCallback == null) {
            monitor.networkCallback = new NetworkChangeCallback(monitor);
        }
        connectivityManager.registerNetworkCallback(networkRequest, monitor.networkCallback);
    }
}

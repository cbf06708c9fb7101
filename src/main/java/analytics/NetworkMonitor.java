/*
 * status is static, starts at STATUS_NONE and is shared across monitors. signalLevel belongs to
 * each instance and stays 0 until updateSignalStrength copies getLevel() into it.
 */
package analytics;

import android.net.ConnectivityManager;
import android.telephony.SignalStrength;

/**
 * The network state: whether a network is up (status) and the last forwarded signal level.
 */
public final class NetworkMonitor {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_AVAILABLE = 1;
    public static int status = STATUS_NONE;
    public ConnectivityManager.NetworkCallback networkCallback;
    public int signalLevel;

    public static void updateSignalStrength(NetworkMonitor monitor, SignalStrength signalStrength) {
        monitor.signalLevel = signalStrength.getLevel();
    }
}

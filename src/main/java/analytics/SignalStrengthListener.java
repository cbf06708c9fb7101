/*
 * Passes signal-strength changes to the owning NetworkMonitor, throttled by wall-clock time.
 */
package analytics;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public final class SignalStrengthListener extends PhoneStateListener {
    /**
     * Starts at 0, so the first callback is always forwarded because current millis far exceed one
     * hour.
     */
    public long lastUpdate;
    public final NetworkMonitor owner;
    public SignalStrengthListener(NetworkMonitor monitor) {
        super();
        this.owner = monitor;
    }
    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.lastUpdate;
        // Forward at most one update per hour.
        if (elapsed > 3600000L) {
            this.lastUpdate = currentTimeMillis;
            NetworkMonitor.updateSignalStrength(this.owner, signalStrength);
        }
    }
}

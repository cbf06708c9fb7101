/*
 * Example: with switchedOff = 16, isEnabled(16) is false while isEnabled(1) stays true.
 */
package analytics;

/**
 * Feature switches, one bit each, all on unless switched off; 16 is screen time.
 */
public final class Features {
    public static int switchedOff;

    public static boolean isEnabled(int feature) {
        return (switchedOff & feature) == 0;
    }
}

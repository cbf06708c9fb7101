/*
 * Fixed codes: FOREGROUND is 1 and BACKGROUND 2, so a foreground-to-background change becomes the
 * pair 1, 2.
 */
package analytics;

/**
 * The app's states, each with the code that state-change frames carry.
 */
public enum AppState {
    FOREGROUND(1),
    BACKGROUND(2);

    public final int code;

    AppState(int code) {
        this.code = code;
    }
}

package analytics;

/**
 * A frame waiting to be processed.
 */
public class PendingFrame extends Frame {
}

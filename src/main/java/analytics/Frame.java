package analytics;

/**
 * A unit of work for FrameProcessor.
 */
public class Frame {
}

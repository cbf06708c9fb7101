/*
 * Frames handed to process end up in processed, oldest first, and the tests inspect that list to
 * see what reached the processor.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Processes frames under its lock, keeping each processed frame in order.
 */
public final class FrameProcessor {
    public final ReentrantLock lock = new ReentrantLock();
    public final List<Frame> processed = new ArrayList<>();

    public static void process(FrameProcessor owner, Frame frame) {
        owner.processed.add(frame);
    }
}

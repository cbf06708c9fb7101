/*
 * A lazily built dispatcher owns one processor and one handler over its own single-thread
 * TaskRunner. dispatch wraps each frame, together with the processor, in a LockedTask and enqueues
 * it. The tests wait for it by posting a no-op to the same handler and calling get.
 */
package analytics;

/**
 * Hands frames to its FrameProcessor, each as a LockedTask on its SyncHandler.
 */
public final class FrameDispatcher {
    public static FrameDispatcher instance;
    public final FrameProcessor processor = new FrameProcessor();
    public final SyncHandler handler = new SyncHandler(new TaskRunner());

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }
        return instance;
    }

    public final void dispatch(PendingFrame frame) {
        this.handler.enqueue(new LockedTask(this.processor, frame));
    }
}

/*
 * Runs one frame through FrameProcessor.process while holding the owner's lock.
 */
package analytics;

public final class LockedTask extends ScheduledTask {
    public final FrameProcessor owner;
    public final Frame task;
    public LockedTask(FrameProcessor processor, PendingFrame frame) {
        super();
        this.owner = processor;
        this.task = frame;
    }
    @Override
    public final void execute() {
        this.owner.lock.lock();
        try {
            FrameProcessor.process(this.owner, this.task);
        } finally {
            this.owner.lock.unlock();
        }
    }
}
